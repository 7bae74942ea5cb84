/*
 * Immutable school and user name pair; only schoolName may be null.
 */
package app.diary.data

data class AuthPersistEntity(
    val school: String,
    val userName: String,
    val schoolName: String?
)
