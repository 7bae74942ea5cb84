/*
 * Describes a selectable user with optional name parts and formats the name in full or abbreviated
 * form.
 */
package app.model

import app.groups.IndexCalculator.Index as UserIndex

data class UserViewModel(
    val id: String,
    val firstName: String? = null,
    val lastName: String? = null,
    val middleName: String? = null,
    val info: String? = null,
    val search: String? = null,
    var isSelected: Boolean = false,
    val index: UserIndex? = null
) {

    /**
     * Null parts print as "null", so with only lastName "Lee" this returns "Lee null null".
     */
    fun getFullName(): String = "$lastName $firstName $middleName"

    // Last name followed by the initials of the first and middle names
    fun getAbbreviatedName(): String {
        // Empty or null parts are dropped, so lastName "Lee", firstName "Anna" and middleName ""
        // give "Lee A. ".
        val firstChar = firstName?.let { if (it.isNotEmpty()) "${it.first()}. " else "" } ?: ""
        val thirdChar = middleName?.let { if (it.isNotEmpty()) "${it.first()}." else "" } ?: ""
        return "${lastName?.let { "$it " } ?: ""}$firstChar$thirdChar"
    }
}
