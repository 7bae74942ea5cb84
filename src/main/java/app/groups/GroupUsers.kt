/*
 * Moves selection between user models and group trees: flattenUsers gathers selected users from
 * groups and their subgroups in order, and markSelectedUsers flags users whose id appears in a
 * cached user list.
 */
package app.groups

import app.model.UserGroupViewModel
import app.model.UserViewModel

class GroupUsers {
    fun flattenUsers(from: List<UserGroupViewModel>): List<UserViewModel> {
        val result: MutableList<UserViewModel> = mutableListOf()
        for (group in from) {
            result.addAll(getSelectedUsers(group.listUser))
            for (subgroup in group.listSub) {
                result.addAll(getSelectedUsers(subgroup.listUser))
            }
        }
        return result
    }

    /**
     * This only sets flags to true and never clears them; it mutates the given groups and returns
     * the same list.
     */
    fun markSelectedUsers(cacheUsers: List<UserViewModel>, groups: List<UserGroupViewModel>): List<UserGroupViewModel> {
        groups.forEach { group ->
            group.listUser.forEach {
                if (cacheUsers.containsUser(it.id)) {
                    it.isSelected = true
                }
            }
            group.listSub.forEach {
                it.listUser.forEach {
                    if (cacheUsers.containsUser(it.id)) {
                        it.isSelected = true
                    }
                }
            }
        }
        return groups
    }
}
