package repositories

import app.diary.data.DataWithException
import app.message.MessageChange
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import message.MessageFolderType

/** Messages of both folders, cached locally; implemented by app.repository.MessageRepositoryImpl. */
interface MessageRepository {

    fun getMessages(
        folderType: MessageFolderType,
        unreadOnly: Boolean,
        limit: Int,
        page: Int,
        filter: String
    ): Single<DataWithException<List<MessageChange>>>

    fun getFolder(id: String, messageFolderType: MessageFolderType): Single<DataWithException<MessageChange>>

    /** Every message loaded by id, as it was loaded. */
    fun getFolderChanges(): Observable<MessageChange>

    /** The outcome of every send or reply. */
    fun getAllFolders(): Observable<SendResult>

    /**
     * Completion covers only this request; the outcome of the send is also emitted on
     * getAllFolders.
     */
    fun sendReply(messageId: String, text: String, fileIds: List<String>?, fileNames: List<String>?): Completable

    fun sendNewMessage(
        subject: String,
        text: String,
        users: List<String>,
        fileIds: List<String>?,
        fileNames: List<String>?
    ): Completable

    fun clear()

    /** Asks the server for the inbox's unread count and sets the messages counter to it. */
    fun refreshUnreadCount(): Completable

    /**
     * isSuccess is typed Boolean?, yet both values set it to a non-null value.
     */
    enum class SendResult(val isSuccess: Boolean?) {
        True(true),
        False(false)
    }
}
