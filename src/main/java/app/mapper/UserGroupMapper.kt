/*
 * Maps user groups from the network model to stored rows and from rows to domain entities. Users
 * are handled by UserMapper and subgroups by SubgroupMapper.
 */
package app.mapper

import app.db.model.UserGroupDbModel
import app.diary.data.UserGroupEntity
import com.tornetra.data.model.UserGroupModel

class UserGroupMapper(
    private val userMapper: UserMapper,
    private val subGroupMapper: SubgroupMapper,
) {

    fun mapUserGroups(list: List<UserGroupModel>?) = list?.map { mapUserGroup(it) }.orEmpty()

    /**
     * A missing group name becomes empty both on the group and in the name given to the subgroup
     * mapping. A null user list stays null.
     */
    fun mapUserGroup(from: UserGroupModel) = UserGroupDbModel(
        nameGroup = from.nameGroup.orEmpty(),
        key = from.key,
        users = from.users?.map { userMapper.toUser(it) },
        subgroups = subGroupMapper.toSubgroups(from.subgroups.orEmpty(), from.nameGroup.orEmpty())
    )

    fun toDomainUserGroups(list: List<UserGroupDbModel>?) =
        list?.map { toDomainUserGroup(it) }.orEmpty()

    /**
     * Null user and subgroup entries are dropped before mapping, but a null user list stays null.
     */
    fun toDomainUserGroup(from: UserGroupDbModel) = UserGroupEntity(
        nameGroup = from.nameGroup,
        key = from.key,
        users = from.users?.filterNotNull()?.map { userMapper.toUserEntity(it) },
        subgroups = subGroupMapper.toSubgroupUi(from.subgroups.orEmpty().filterNotNull())
    )
}
