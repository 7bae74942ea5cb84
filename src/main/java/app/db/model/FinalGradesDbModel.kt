/*
 * Holds one student's subject list; toFinalGrades maps a null list to empty.
 */
package app.db.model

data class FinalGradesDbModel(
        val studentId: String,
        var subjects: List<SubjectDbModel>?
)
