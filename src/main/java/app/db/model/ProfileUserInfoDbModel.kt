/*
 * Immutable profile snapshot in which only userID is required. The other text fields default to
 * empty strings and marks to an empty map, not null.
 */
package app.db.model

data class ProfileUserInfoDbModel(
        val userID: String,
        val userName: String = "",
        val email: String = "",
        val className: String = "",
        val schoolName: String = "",
        val teacher: String = "",
        val insuranceNumber: String = "",
        val gender: String = "",
        val marks: Map<String, String> = emptyMap()
)
