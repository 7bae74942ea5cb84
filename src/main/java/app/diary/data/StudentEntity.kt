/*
 * Immutable student record; every field has a default, so StudentEntity() alone compiles.
 */
package app.diary.data

data class StudentEntity(
    val id: String = "",
    val fullName: String? = null,
    val lastName: String? = null,
    val firstName: String? = null,
    val studentClass: String? = null,
    val isMale: Boolean = true
)
