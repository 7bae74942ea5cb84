/*
 * Carries one message for display; apart from id, both flags and folderType, every field may be
 * null.
 */
package app.model

import java.util.Date
import message.MessageFolderType

data class MessageViewModel(
        val id: String,
        val subject: String?,
        val text: String?,
        val shortText: String?,
        val date: Date?,
        val userFrom: UserViewModel?,
        val usersTo: List<UserViewModel>?,
        val isRead: Boolean,
        val hasAttachment: Boolean,
        val folderType: MessageFolderType,
        val filesAndResources: List<Any>?
)
