/*
 * Pairs a subject name with its assessments. Both may be null, and neither has a default.
 */
package app.db.model

data class SubjectDbModel (
        val name: String?,
        val assessments: List<AssessmentDbModel>?
)
