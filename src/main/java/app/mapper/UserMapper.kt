/*
 * Copies user fields from the network model to a stored row and from the row to a Recipient. Only
 * a missing id is replaced, by an empty string, and search becomes searchStr.
 */
package app.mapper

import app.db.model.UserDbModel
import app.recipient.Recipient
import com.tornetra.data.model.UserModel

class UserMapper() {
    fun toUser(model: UserModel) = UserDbModel(
        userId = model.id.orEmpty(),
        firstName = model.firstName,
        lastName = model.lastName,
        middleName = model.middleName,
        search = model.search,
        info = model.info
    )

    fun toUserEntity(model: UserDbModel) = Recipient(
        userId = model.userId,
        firstName = model.firstName,
        lastName = model.lastName,
        middleName = model.middleName,
        searchStr = model.search,
        info = model.info
    )
}
