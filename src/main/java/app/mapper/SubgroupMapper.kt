/*
 * Converts user subgroups from network models to database models and then to UI entities, mapping
 * each member through UserMapper.
 */
package app.mapper

import app.db.model.UserSubGroupDbModel
import app.diary.data.UserSubGroup
import com.tornetra.data.model.UserSubgroupModel

class SubgroupMapper(private val userMapper: UserMapper) {

    fun toSubgroups(subGroup: List<UserSubgroupModel>, name: String): List<UserSubGroupDbModel> {
        // The id joins the group name and the given name with no separator, so "A" and "7B" give
        // "A7B"; a null users list stays null.
        return subGroup.map { item ->
            UserSubGroupDbModel(
                idSubGroup = item.nameGroup + name,
                nameGroup = item.nameGroup,
                users = item.users?.map { userMapper.toUser(it) }
            )
        }
    }

    fun toSubgroupUi(subGroup: List<UserSubGroupDbModel>): List<UserSubGroup> {
        // Null members are dropped before mapping, and a null users list stays null.
        return subGroup.map { item ->
            UserSubGroup(users = item.users?.filterNotNull()?.map { userMapper.toUserEntity(it) }, nameGroup = item.nameGroup)
        }
    }
}
