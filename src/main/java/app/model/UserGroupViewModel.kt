/*
 * Holds a named group with its users, subgroups and a mutable selection flag.
 */
package app.model

data class UserGroupViewModel(
    val name: String,
    val listUser: List<UserViewModel>,
    val listSub: List<UserSubGroupViewModel>,
    var isSelected: Boolean
)
