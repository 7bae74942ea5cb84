/*
 * Maps message changes to message view models, converting the sender and recipients with the user
 * mapper and attachments with the file mapper.
 */
package app.data.mapper

import app.model.MessageViewModel
import app.message.MessageChange

class DetailMapper(
    private val userViewMapper: ReceiverUserMapper,
    private val fileViewMapper: FileMapper,
) {

    fun mapList(list: List<MessageChange>?): List<MessageViewModel> = list?.map { map(it) } ?: emptyList()

    fun map(model: MessageChange): MessageViewModel {
        // Unlike mapList, which turns a null list into an empty one, null sender, recipient and
        // attachment fields stay null here.
        return MessageViewModel(
            id = model.messageId,
            subject = model.subject,
            text = model.text,
            shortText = model.shortText,
            date = model.date,
            userFrom = model.userFrom?.let(userViewMapper::toView),
            usersTo = model.usersTo?.map(userViewMapper::toView),
            isRead = model.isRead,
            hasAttachment = model.hasFilesOrResources,
            folderType = model.messageFolderType,
            filesAndResources = model.filesAndResources?.map(fileViewMapper::map)
        )
    }
}
