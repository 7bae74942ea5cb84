/*
 * Immutable id paired with grade items of unchecked type.
 */
package app.diary.data

data class StudentGradesEntity(
    val id: String,
    val items: List<*>
)
