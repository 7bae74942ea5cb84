/*
 * Immutable profile record with no nullable fields; marks has keys and values of unchecked type.
 */
package app.diary.data

data class ProfileUserInfoEntity(
    val studentID: String,
    val userName: String,
    val email: String,
    val className: String,
    val schoolName: String,
    val teacher: String,
    val insuranceNumber: String,
    val isFemale: Boolean,
    val marks: Map<*, *>
)
