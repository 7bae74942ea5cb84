package app.message

import app.diary.data.SchoolFile
import app.recipient.Recipient
import java.util.Date
import message.MessageFolderType

/**
 * A message as the domain sees it, built from the cached row by MessageMapper.mapMessageToUi.
 */
data class MessageChange(
    val messageId: String,
    val subject: String?,
    val text: String?,
    val shortText: String?,
    val date: Date?,
    val userFrom: Recipient?,
    val usersTo: List<Recipient>?,
    val isRead: Boolean,
    val messageFolderType: MessageFolderType,
    val hasFilesOrResources: Boolean,
    val filesAndResources: List<SchoolFile>?
)
