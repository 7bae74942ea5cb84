/*
 * Builds an author view model from a recipient: its name plus the abbreviated name of the
 * receiver-user view mapped from it.
 */
package app.data.mapper

import app.model.AuthorViewModel
import app.recipient.Recipient

class AuthorMapper(
    private val userViewMapper: ReceiverUserMapper
) {

    fun map(from: Recipient): AuthorViewModel {
        val receiverUser = userViewMapper.toView(from)
        return AuthorViewModel(
            from.name,
            receiverUser.getAbbreviatedName()
        )
    }
}
