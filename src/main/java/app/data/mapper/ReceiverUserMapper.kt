package app.data.mapper

import app.groups.IndexCalculator
import app.model.UserViewModel
import app.recipient.Recipient

/**
 * Converts between the users shown on the receivers screen and the receivers kept in MessageCache.
 */
class ReceiverUserMapper {

    /**
     * The index is neither read nor written here; toView leaves it at its default and only
     * toReceiver sets it.
     */
    fun toData(from: UserViewModel): Recipient = Recipient(
        userId = from.id,
        firstName = from.firstName,
        lastName = from.lastName,
        middleName = from.middleName,
        searchStr = from.search,
        info = from.info
    )

    fun toView(from: Recipient): UserViewModel = UserViewModel(
        id = from.userId,
        firstName = from.firstName,
        lastName = from.lastName,
        middleName = from.middleName,
        info = from.info,
        search = from.searchStr
    )

    /**
     * Keeps the order of from; an empty list maps to an empty list.
     */
    fun toViewList(from: List<Recipient>): List<UserViewModel> = from.map { toView(it) }

    /** A user of the receivers screen at its place in the groups ([UserGroupViewMapper]). */
    fun toReceiver(from: Recipient, index: IndexCalculator.Index): UserViewModel = toView(from).copy(index = index)
}
