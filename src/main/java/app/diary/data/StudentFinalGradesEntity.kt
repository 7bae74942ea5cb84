/*
 * Pairs one student with subject grade elements of unchecked type.
 */
package app.diary.data

data class StudentFinalGradesEntity(
    val student: StudentEntity,
    val subjectGradesEntities: List<*>
)
