/*
 * Sets the isSelected flag on every user with a given id, both in each group's users and in its
 * subgroups' users, across the groups list that must be assigned beforehand.
 */
package app.groups

import app.model.UserGroupViewModel

class GroupSelection {
    var groups: List<UserGroupViewModel> = emptyList()

    fun setCheckedById(id: String, isChecked: Boolean) {
        groups.forEach { group ->
            group.listUser.forEach {
                if (id == it.id) {
                    it.isSelected = isChecked
                }
            }
            group.listSub.forEach {
                it.listUser.forEach {
                    if (id == it.id) {
                        it.isSelected = isChecked
                    }
                }
            }
        }
    }
}
