/*
 * Stores one message with nested sender, recipient and attachment models. messageId and the folder
 * type are fixed; the other fields are mutable, and equality also compares the nested lists.
 */
package app.db.model

import java.util.Date
import message.MessageFolderType

data class MessageDbModel (
        val messageId: String,

        var subject: String?,
        var text: String?,
        var shortText: String?,
        var date: Date?,
        var userFrom: UserDbModel?,
        var usersTo: List<UserDbModel>?,
        var isRead: Boolean,
        var hasFilesOrResources: Boolean,
        val messageFolderType: MessageFolderType,
        var filesAndResources: List<FileDbModel>?
)
