/*
 * Holds a named subgroup with its users and a mutable selection flag.
 */
package app.model

data class UserSubGroupViewModel(
    val name: String,
    val listUser: List<UserViewModel>,
    var isSelected: Boolean
)
