/*
 * Holds a nullable name and key plus two nullable star-projected lists.
 */
package app.diary.data

data class UserGroupEntity(
    val nameGroup: String?,
    val key: String?,
    val users: List<*>?,
    val subgroups: List<*>?
)
