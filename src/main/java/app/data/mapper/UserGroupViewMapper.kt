/*
 * Builds a group view from a group entity and its position i: users become receivers at
 * ReceiverPosition(i, user index, -1, -1), subgroups get i and their own index, and null lists
 * give empty ones.
 */
package app.data.mapper

import app.diary.data.UserGroupEntity
import app.groups.IndexCalculator.Index as ReceiverPosition
import app.model.UserGroupViewModel
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserGroupViewMapper @Inject constructor(
    private val userViewMapper: ReceiverUserMapper,
    private val userSubGroupViewMapper: UserSubGroupViewMapper
) {

    fun toUserView(from: UserGroupEntity, i: Int) = UserGroupViewModel(
        from.nameGroup ?: "",
        from.users?.filterIsInstance<app.recipient.Recipient>()?.mapIndexed { ind, it1 ->
            userViewMapper.toReceiver(
                it1,
                ReceiverPosition(i, ind, -1, -1)
            )
        } ?: emptyList(),
        from.subgroups?.filterIsInstance<app.diary.data.UserSubGroup>()?.mapIndexed { index, it ->
            userSubGroupViewMapper.toSubGroupView(it, i, index)
        } ?: emptyList(),
        false
    )
}
