package app.mapper

import app.db.model.UserSubGroupDbModel
import app.diary.data.UserSubGroup
import com.tornetra.data.model.UserSubgroupModel

class SubgroupMapper(private val userMapper: UserMapper) {

    fun toSubgroups(subGroup: List<UserSubgroupModel>, name: String): List<UserSubGroupDbModel> {
        return subGroup.map { item ->
            UserSubGroupDbModel(
                nameGroup = item.nameGroup + name,
                name = item.nameGroup,
                users = item.users?.map { userMapper.toUser(it) }
            )
        }
    }

    fun toSubgroupUi(subGroup: List<UserSubGroupDbModel>): List<UserSubGroup> {
        return subGroup.map { item ->
            UserSubGroup(users = item.users?.map { userMapper.toUserEntity(it) }, name = item.nameGroup)
        }
    }
}
