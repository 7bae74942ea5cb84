/*
 * Loads message lists and single messages from the API, maps them to rows that are written to the
 * message table, and then maps those rows to UI items; any failure on that path falls back to the
 * cached rows for the same folder or id. Opening a single message also lowers the unread counter
 * and is published through getFolderChanges, while each send reports True or False through
 * getAllFolders. Both are PublishSubjects, so a subscriber sees only events that come after it
 * subscribes.
 */
package app.repository

import app.dao.UserProfileDao
import app.db.model.MessageDbModel
import app.diary.data.DataWithException
import app.diary.data.NotificationType
import app.mapper.MessageMapper
import app.message.MessageChange
import app.network.interceptors.MessageApi
import app.session.mapResponse
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import message.MessageFolderType
import repositories.MessageRepository
import repository.NotificationRepository

/**
 * Messages come from the server and are cached in the message table; a failed request falls back
 * to the cached rows together with the error.
 */
class MessageRepositoryImpl(
    private val api: MessageApi,
    private val messageMapper: MessageMapper,
    private val messageDao: UserProfileDao,
    private val notificationRepository: NotificationRepository
) : MessageRepository {

    /**
     * Emits only when a single message loads from the server; cached fallbacks are not emitted.
     */
    private val changesSubject = PublishSubject.create<MessageChange>()

    private val sendSubject = PublishSubject.create<MessageRepository.SendResult>()

    /**
     * unreadOnly goes to the API as "yes" or "no". onErrorResumeNext comes last, so a failing
     * insert falls back to the cache just as a failing request does.
     */
    override fun getMessages(
        folderType: MessageFolderType,
        unreadOnly: Boolean,
        limit: Int,
        page: Int,
        filter: String
    ): Single<DataWithException<List<MessageChange>>> =
        api.getMessages(folderType.toFolder(), if (unreadOnly) "yes" else "no", limit, page, filter)
            .mapResponse(true)
            .map { messageMapper.mapMessages(it.list.orEmpty(), folderType) }
            .doOnSuccess { messageDao.insertAll(it) }
            .map { DataWithException(messageMapper.mapMessagesToUi(it)) }
            .onErrorResumeNext { loadCachedMessages(folderType, it) }

    /**
     * A response without a message fails with NoSuchElementException carrying the id, which then
     * takes the cache fallback. The notification step runs before insert, so it reads the copy
     * cached by an earlier load rather than the one just fetched.
     */
    override fun getFolder(
        id: String,
        messageFolderType: MessageFolderType
    ): Single<DataWithException<MessageChange>> =
        api.getMessageInfo(id)
            .mapResponse(true)
            .map { messageMapper.mapMessage(it.message ?: throw NoSuchElementException(id), messageFolderType) }
            .doOnSuccess { clearMessageNotification(id) }
            .doOnSuccess { messageDao.insert(it) }
            .map { messageMapper.mapMessageToUi(it) }
            .doOnSuccess { changesSubject.onNext(it) }
            .map { DataWithException(it) }
            .onErrorResumeNext { loadCachedMessage(id, it) }

    override fun getFolderChanges(): Observable<MessageChange> = changesSubject

    override fun getAllFolders(): Observable<MessageRepository.SendResult> = sendSubject

    override fun sendReply(
        messageId: String,
        text: String,
        fileIds: List<String>?,
        fileNames: List<String>?
    ): Completable =
        api.sendReplyMessage(messageId, text, fileIds.orEmpty(), fileNames.orEmpty())
            .publishResult()

    /**
     * Receiver ids are joined with commas, so ["12", "34"] goes out as "12,34" and an empty list
     * as an empty string.
     */
    override fun sendNewMessage(
        subject: String,
        text: String,
        users: List<String>,
        fileIds: List<String>?,
        fileNames: List<String>?
    ): Completable =
        api.sendMessage(subject, text, users.joinToString(","), fileIds.orEmpty(), fileNames.orEmpty())
            .publishResult()

    /** Callers clear from the main thread (after a send), where Room refuses queries: it runs on io. */
    override fun clear() {
        // The caller is not told when the rows are gone, and onErrorComplete drops any failure.
        Completable.fromAction { messageDao.clear() }.subscribeOn(Schedulers.io()).onErrorComplete().subscribe()
    }

    /**
     * Asks the inbox for unread messages with limit 0 and page 1 and keeps only the reported total
     * as the message count; a missing total counts as 0.
     */
    override fun refreshUnreadCount(): Completable =
        api.getUnreadMessageCount(MessageFolderType.INCOME.toFolder(), "yes", 0, 1, "")
            .mapResponse(true)
            .doOnSuccess { notificationRepository.setCount(NotificationType.MESSAGE, it.total ?: 0) }
            .ignoreElement()

    /**
     * Emits True on completion and False on error, once per subscription; the error still reaches
     * the caller.
     */
    private fun Completable.publishResult(): Completable =
        doOnComplete { sendSubject.onNext(MessageRepository.SendResult.True) }
            .doOnError { sendSubject.onNext(MessageRepository.SendResult.False) }

    /**
     * The server marks a message read when it is opened, so the unread counter drops only when the
     * cached copy was still unread.
     */
    private fun clearMessageNotification(id: String) {
        // Null when the message was never cached, which leaves the counter alone.
        val cached = messageDao.getProfile(id)
        if (cached?.isRead == false) {
            notificationRepository.decrement(NotificationType.MESSAGE)
        }
    }

    /**
     * Reads the folder's cached items, keeps only MessageDbModel rows and returns them together
     * with the network error.
     */
    private fun loadCachedMessages(
        folderType: MessageFolderType,
        exception: Throwable
    ): Single<DataWithException<List<MessageChange>>> =
        Single.fromCallable { messageDao.getItems(folderType).filterIsInstance<MessageDbModel>() }
            .map { messageMapper.mapMessagesToUi(it) }
            .flatMap {
                // With nothing cached the original error is passed on instead of an empty list.
                if (it.isEmpty()) Single.error(exception)
                else Single.just(DataWithException(it, exception))
            }

    /**
     * listOfNotNull turns a missing row into an empty list, which selects the error branch below.
     */
    private fun loadCachedMessage(id: String, exception: Throwable): Single<DataWithException<MessageChange>> =
        Single.fromCallable { listOfNotNull(messageDao.getProfile(id)) }
            .flatMap {
                // A message that was never cached reports the original error.
                if (it.isEmpty()) Single.error(exception)
                else Single.just(DataWithException(messageMapper.mapMessageToUi(it.first()), exception))
            }

    /**
     * This when is an expression without else, so it must cover every MessageFolderType, and a new
     * type needs its folder name here.
     */
    private fun MessageFolderType.toFolder() = when (this) {
        MessageFolderType.INCOME -> "inbox"
        MessageFolderType.OUTCOME -> "sent"
    }
}
