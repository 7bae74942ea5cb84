/*
 * Drives the compose-message screen. It builds a draft from the MessageState it was given, keeps
 * the chosen receivers in MessageCache and shows them as chips, uploads attachments, and sends
 * either a new message or a reply. onFirstViewAttach picks the draft path. Reply-to-all saves the
 * loaded message's participants into the cache, and each later chip refresh reads them back from
 * there. The Rx chains work on io, deliver results on main and are added to disposables; uploads
 * are also tracked by uuid so that one upload can be cancelled on its own.
 */
package com.tornetra.client.feature.sendmessage.presenter

import android.net.Uri
import cache.MessageCache
import com.tornetra.client.base.BaseNotificationPresenter
import com.tornetra.client.feature.sendmessage.view.SendMessageView
import com.tornetra.client.model.UploadedFileViewModel
import app.contract.AuthErrorListener
import message.MessageFolderType
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import mapper.ReceiverToChipViewMapper
import app.messages.domain.GetMessageFolderUseCase
import app.messages.domain.ReplyToMessageUseCase
import app.messages.domain.SendNewMessageUseCase
import app.model.MessageState
import model.SubmitReceiverUserResult
import moxy.InjectViewState
import app.navigation3.MessagesAction
import app.navigation3.ReceiversAction
import repository.ProfileRepository
import upload.UploadFileUseCase
import java.io.InputStream

@InjectViewState
class SendMessagePresenter(
    private val receiverCacheRepository: MessageCache,
    private val sendMessageUseCase: SendNewMessageUseCase,
    private val replyMessageUseCase: ReplyToMessageUseCase,
    private val sendMessageType: MessageState,
    private val chipViewMapper: ReceiverToChipViewMapper,
    private val messagesFilterSetter: AuthErrorListener,
    private val uploadFileUseCase: UploadFileUseCase,
    private val getMessageInfoUseCase: GetMessageFolderUseCase,
    private val profileRepository: ProfileRepository
) : BaseNotificationPresenter<SendMessageView>() {

    // Set while a send request is in flight so repeated taps are ignored
    private var sending = false
    /**
     * Upload disposables keyed by the caller's uuid. Entries leave the map only through
     * cancelUpload, so a finished upload stays in it.
     */
    private val uploadsByUuid = mutableMapOf<String, Disposable>()

    /**
     * The listener is registered before navigating, so a submit result from the receiver screen is
     * caught.
     */
    fun initReceiverEvents() {
        subscribeToSubmitEvent()
        router.navigateTo(ReceiversAction)
    }

    fun isUploadsEmpty() = uploadsByUuid.isEmpty()

    /**
     * Disposing stops that upload, and an unknown uuid does nothing. The disposable also stays in
     * disposables, where a second dispose has no effect.
     */
    fun cancelUpload(uuid: String) {
        uploadsByUuid[uuid]?.dispose()
        uploadsByUuid.remove(uuid)
    }

    /**
     * observeReceivers clears the chosen receivers; once that completes the view shows none.
     */
    fun loadReceivers() {
        receiverCacheRepository.observeReceivers()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onComplete = { viewState.showRecipients(emptySet()) }
            ).addTo(disposables)
    }

    fun sendMessage(subject: String, text: String, uploadedFiles: List<UploadedFileViewModel>) {
        if (sending) return

        // Only files with a non-empty fileId are sent. Ids and names come from the same filtered
        // list, so they stay index-aligned: ids "a", null and "b" give fileIds ["a", "b"].
        val removeNullFiles = uploadedFiles.filter { it.fileId.isNullOrEmpty().not() }
        val fileIds = removeNullFiles.map { it.fileId ?: "" }
        val fileNames = removeNullFiles.map { it.serverFilename ?: "" }

        // Receivers are read even for a plain reply, so a failed read fails the send. doFinally
        // clears sending after completion, error or disposal. On success the app navigates to the
        // OUTCOME folder.
        receiverCacheRepository.getReceivers()
            .doOnSubscribe { sending = true }
            .flatMapCompletable {
                // A new message and a reply to all go to the chosen receivers with the subject; a
                // reply carries no subject or receiver list, only the id of the message being
                // answered.
                when (sendMessageType) {
                    is MessageState.MessageDetails -> {
                        replyMessageUseCase.execute(
                            ReplyToMessageUseCase.ReplyParams(
                                messageId = sendMessageType.messageId,
                                text = text,
                                fileIds = fileIds,
                                fileNames = fileNames
                            )
                        )
                    }
                    else -> {
                        // Receivers are sent by userId only.
                        sendMessageUseCase.execute(
                            SendNewMessageUseCase.NewMessageParams(
                                subject = subject,
                                text = text,
                                users = it.map { receiver -> receiver.userId },
                                fileIds = fileIds,
                                fileNames = fileNames
                            )
                        )
                    }
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doFinally { sending = false }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onComplete = {
                    messagesFilterSetter.showError("")
                    router.navigateTo(MessagesAction(MessageFolderType.OUTCOME))
                }
            )
            .addTo(disposables)
    }

    fun subscribeToSubmitEvent() {
        // Other results under this key are ignored.
        router.setResultListener("SUBMIT_RECEIVER_USER") {
            if (it is SubmitReceiverUserResult) {
                loadReceiverChips()
            }
        }
    }

    fun showReplyInfo(details: MessageState.MessageDetails) {
        viewState.showDraft(details.sender, details.subject, details.body, details.attachment)
    }

    /**
     * Reply to all: the message is loaded as the message screen loads it; its sender and receivers,
     * less the signed-in user, become the chosen receivers, shown as chips under the reply's subject.
     */
    fun showReplyAllInfo(summary: MessageState.MessageSummary) {
        // The sender and usersTo are merged, the signed-in user is removed, and duplicates are
        // dropped by userId, keeping the first: sender A with usersTo [B, me, A] gives [A, B]. The
        // list is saved before onSuccess, so loadReceiverChips reads it back. The summary's
        // subject wins unless it is null.
        getMessageInfoUseCase.execute(GetMessageFolderUseCase.MessageFolderParams(summary.messageId, summary.folder))
            .zipWith(profileRepository.getProfile()) { loaded, profile ->
                loaded.data to (listOfNotNull(loaded.data.userFrom) + loaded.data.usersTo.orEmpty())
                    .filter { it.userId != profile.id }
                    .distinctBy { it.userId }
            }
            .flatMap { (message, receivers) -> receiverCacheRepository.saveReceivers(receivers).toSingleDefault(message) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = {
                    viewState.showDraft(it.userFrom?.name, summary.subject ?: it.subject, it.text, null)
                    loadReceiverChips()
                }
            )
            .addTo(disposables)
    }

    fun uploadFile(
        stream: InputStream,
        uuid: String,
        uri: Uri,
        fileNameAndSize: Pair<String, Long>,
        extension: String,
        progressOnly: Boolean,
        onProgressCallback: (Float) -> Unit
    ) {
        // Because doOnSubscribe sits below subscribeOn, it tells the view on the calling thread:
        // either a new attachment row or, with progressOnly, progress 0. Afterwards, progress 1
        // with the file and name means success, and -1 means failure.
        val upload = uploadFileUseCase
            .execute(
                UploadFileUseCase.Params(stream, extension, fileNameAndSize.first, onProgressCallback)
            )
            .subscribeOn(schedulers.io())
            .doOnSubscribe {
                if (!progressOnly) {
                    viewState.showAttachment(fileNameAndSize.first, fileNameAndSize.second, uuid, uri)
                } else {
                    viewState.showTransferProgress(uuid, 0f, null, null)
                }
            }
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = { viewState.showTransferProgress(uuid, -1f, null, null) },
                onSuccess = {
                    viewState.showTransferProgress(uuid, 1f, it.file, it.name)
                }
            )
        // Holding the upload in both places ends it with the presenter and lets cancelUpload stop
        // it alone. A reused uuid replaces the map entry without disposing the old upload.
        disposables.add(upload)
        uploadsByUuid[uuid] = upload
    }

    override fun onFirstViewAttach() {
        // A new message starts with an empty draft.
        when (sendMessageType) {
            is MessageState.MessageDetails -> showReplyInfo(sendMessageType)
            is MessageState.MessageSummary -> showReplyAllInfo(sendMessageType)
            is MessageState.NewMessageState -> Unit
        }
    }

    /**
     * Receivers become chips collected into a set, so equal chips appear once, and an empty cache
     * shows none.
     */
    fun loadReceiverChips() {
        receiverCacheRepository.getReceivers()
            .flattenAsObservable { it }
            .map { chipViewMapper.map(it) }
            .toList()
            .map { it.toSet() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = { viewState.showRecipients(it) }
            )
            .addTo(disposables)
    }

    companion object
}
