/*
 * Converts messages from network models into database rows, and from rows into MessageChange
 * objects. User and file conversion goes to the injected UserMapper and FileMapper. On the way in,
 * files and resources are merged into one attachment list. On the way out, that list is converted
 * item by item. The folder type comes from the caller's argument, not from the message itself.
 */
package app.mapper

import app.db.model.FileDbModel
import app.db.model.MessageDbModel
import app.message.MessageChange
import message.MessageFolderType
import com.tornetra.data.model.FileModel
import com.tornetra.data.model.MessageModel

class MessageMapper(
    private val userMapper: UserMapper,
    private val fileMapper: FileMapper
) {

    /**
     * Plain files come first, then resources, which go to toFile with true. A null list adds
     * nothing, so two nulls give an empty list. Example: 2 files and 1 resource give 3 items, with
     * the resource last.
     */
    fun mapFiles(files: List<FileModel>?, resources: List<FileModel>?): List<FileDbModel> {
        val list = arrayListOf<FileDbModel>()
        list.addAll(files?.asSequence()?.map { fileMapper.toFile(it) }?.toList().orEmpty())
        list.addAll(resources?.asSequence()?.map { fileMapper.toFile(it, true) }?.toList().orEmpty())
        return list
    }

    fun mapMessage(
        model: MessageModel,
        messageFolderType: MessageFolderType
    ): MessageDbModel {
        // usersTo falls back to model.users only when usersTo is null. isRead is the inverse of
        // isUnread. The attachment flag is set if either hasFiles or hasResources is true.
        return MessageDbModel(
            messageId = model.messageId,
            subject = model.subject,
            text = model.text,
            shortText = model.shortText,
            date = model.date,
            userFrom = model.userFrom?.let(userMapper::toUser),
            usersTo = model.usersTo?.map(userMapper::toUser) ?: model.users?.map(userMapper::toUser),
            isRead = model.isUnread.not(),
            hasFilesOrResources = model.hasFiles || model.hasResources,
            messageFolderType = messageFolderType,
            filesAndResources = mapFiles(model.files, model.resources)
        )
    }

    /**
     * Every message in the list gets the same folder type.
     */
    fun mapMessages(from: List<MessageModel>, messageFolderType: MessageFolderType): List<MessageDbModel> {
        return from.map { mapMessage(it, messageFolderType) }
    }

    /**
     * Null sender, recipients and attachments stay null here rather than becoming empty.
     */
    fun mapMessageToUi(model: MessageDbModel): MessageChange {
        return MessageChange(
            messageId = model.messageId,
            subject = model.subject,
            text = model.text,
            shortText = model.shortText,
            date = model.date,
            userFrom = model.userFrom?.let(userMapper::toUserEntity),
            usersTo = model.usersTo?.map(userMapper::toUserEntity),
            isRead = model.isRead,
            messageFolderType = model.messageFolderType,
            hasFilesOrResources = model.hasFilesOrResources,
            filesAndResources = model.filesAndResources?.map(fileMapper::toFileDomain)
        )
    }

    fun mapMessagesToUi(from: List<MessageDbModel>): List<MessageChange> {
        return from.map { mapMessageToUi(it) }
    }
}
