/*
 * Filters user groups by a search text, keeping at every level only users whose search field
 * contains the text, ignoring case. search runs the filtering inside a Single, calling filterUsers
 * for each group's direct users and filterSubgroups for its subgroups. Groups and subgroups with
 * no matches are dropped, and the ones kept are rebuilt with only their matches and a true flag.
 */
package app.groups

import app.model.UserGroupViewModel
import app.model.UserSubGroupViewModel
import app.model.UserViewModel
import io.reactivex.Single
import java.util.Locale

class GroupSearch {
    fun filterSubgroups(search: String, subgroups: List<UserSubGroupViewModel>): List<UserSubGroupViewModel> {
        val results: MutableList<UserSubGroupViewModel> = ArrayList()
        for (subgroup in subgroups) {
            if (subgroup.listUser.isNotEmpty()) {
                val filteredUsers = filterUsers(search, subgroup.listUser)
                if (filteredUsers.isNotEmpty()) {
                    results.add(UserSubGroupViewModel(subgroup.name, filteredUsers, true))
                }
            }
        }
        return results
    }

    fun filterUsers(search: String, users: List<UserViewModel>): List<UserViewModel> {
        // A user with a null search field never matches; for example, "Ann" matches a search field
        // of "annie".
        return users.filter { user -> user.search?.lowercase(Locale.ROOT)?.contains(search.lowercase(Locale.ROOT)) ?: false }
    }

    fun search(search: String, groups: List<UserGroupViewModel>): Single<List<UserGroupViewModel>> {
        return Single.fromCallable(fun (): List<UserGroupViewModel> {
            // A blank search returns the input list unchanged, without copying it.
            if (search.isBlank()) {
                return groups
            }
            val list: MutableList<UserGroupViewModel> = ArrayList()
            for (group in groups) {
                val filteredUsers = filterUsers(search, group.listUser)
                val filteredSG = filterSubgroups(search, group.listSub)
                if (filteredSG.isNotEmpty() || filteredUsers.isNotEmpty()) {
                    list.add(UserGroupViewModel(group.name, filteredUsers, filteredSG, true))
                }
            }
            return list
        })
    }
}
