/*
 * List helpers for user models, exposed to Java as UserUtils: they pick selected users into a new
 * list and check membership by exact id.
 */
@file:JvmName("UserUtils")

package app.groups

import app.model.UserViewModel

fun getSelectedUsers(list: List<UserViewModel>): List<UserViewModel> {
    return list.filterSelected()
}

fun List<UserViewModel>.containsUser(search: String): Boolean {
    for (user in this) {
        // The comparison is case-sensitive and stops at the first match; an empty list gives
        // false.
        if (search == user.id) {
            return true
        }
    }
    return false
}

private fun List<UserViewModel>.filterSelected(): List<UserViewModel> {
    return this.filterSelected(ArrayList())
}

private fun List<UserViewModel>.filterSelected(result: MutableList<UserViewModel>): MutableList<UserViewModel> {
    this.forEach {
        if (it.isSelected) {
            result.add(it)
        }
    }
    return result
}
