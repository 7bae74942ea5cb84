/*
 * Names a subgroup and lists its users, whose element type is unconstrained.
 */
package app.diary.data

data class UserSubGroup(val users: List<*>?, val nameGroup: String?) {
    override fun toString(): String {
        return "UserSubGroupEntity(users=$users, nameGroup=$nameGroup)"
    }
}
