/*
 * Flattens a tree of groups, subgroups and users into ReceiverViewModel rows that keep only the
 * selected flag and item type. Children are added only under selected parents: a selected group
 * adds its users, then its subgroups.
 */
package app.ui.util

import app.model.ItemType
import app.model.ReceiverViewModel
import app.model.UserGroupViewModel
import app.model.UserSubGroupViewModel
import app.model.UserViewModel

/**
 * For example, a selected group with two users and one unselected subgroup yields GROUP, USER,
 * USER, SUBGROUP.
 */
fun MutableList<ReceiverViewModel>.addGroups(items: List<UserGroupViewModel>) {
    items.forEach {
        add(ReceiverViewModel(it.isSelected, ItemType.GROUP))
        if (it.isSelected) {
            addUsers(it.listUser)
            addSubgroups(it.listSub)
        }
    }
}

fun MutableList<ReceiverViewModel>.addUsers(listUser: List<UserViewModel>) {
    if (listUser.isNotEmpty()) {
        listUser.forEach {
            add(ReceiverViewModel(it.isSelected, ItemType.USER))
        }
    }
}

fun MutableList<ReceiverViewModel>.addSubgroups(listSub: List<UserSubGroupViewModel>) {
    listSub.forEach {
        add(ReceiverViewModel(it.isSelected, ItemType.SUBGROUP))
        if (it.isSelected) {
            addUsers(it.listUser)
        }
    }
}
