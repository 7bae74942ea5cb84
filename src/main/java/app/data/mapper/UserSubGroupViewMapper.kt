package app.data.mapper

import app.diary.data.UserSubGroup
import app.groups.IndexCalculator
import app.model.UserSubGroupViewModel
import app.recipient.Recipient
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Maps a subgroup of the receivers screen; i is its group's position and index its own, so each
 * user gets (i, -1, user index, index).
 */
@Singleton
class UserSubGroupViewMapper @Inject constructor(
    private val userViewMapper: ReceiverUserMapper
) {

    /**
     * A null name becomes an empty string and null users an empty list; entries that are not
     * Recipient are dropped before numbering, so user indices stay contiguous.
     */
    fun toSubGroupView(from: UserSubGroup, i: Int, index: Int) = UserSubGroupViewModel(
        from.nameGroup ?: "",
        from.users?.filterIsInstance<Recipient>()?.mapIndexed { ind, it ->
            userViewMapper.toReceiver(it, IndexCalculator.Index(i, -1, ind, index))
        } ?: emptyList(),
        false
    )
}
