/*
 * Nullable grade record; toAssessment turns missing period and value into empty strings.
 */
package app.db.model

data class AssessmentDbModel(
        val period: String?,
        val value: String?,
        val comment: String?,
        val convert: Int?,
        val title: String?,
        val lessonComment: String?,
        val valueColor: String?
)
