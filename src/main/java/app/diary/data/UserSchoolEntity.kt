/*
 * Holds string fields that all default to empty, so a no-argument instance is allowed.
 */
package app.diary.data

data class UserSchoolEntity(
    val schoolID: String = "",
    val name: String = "",
    val vendor: String = "",
    val token: String = "",
    val login: String = "",
    val expDate: String = "",
    val userTitle: String = ""
) {

    /**
     * Joins with no separator, so schoolID "12" and login "ab" give "12ab".
     */
    val schoolIdAndLogin: String
        get() = schoolID + login

    /**
     * Only schoolID, vendor and token must be non-empty; name, login, expDate and userTitle are
     * not checked.
     */
    val isValid: Boolean
        get() = schoolID.length > 0 && vendor.length > 0 && token.length > 0
}
