/*
 * Immutable token record; userPassword may be omitted because it has a default.
 */
package app.diary.data

data class AuthEntity(
    val authToken: String,
    val userPassword: String = "",
    val isDemoMode: Boolean
)
