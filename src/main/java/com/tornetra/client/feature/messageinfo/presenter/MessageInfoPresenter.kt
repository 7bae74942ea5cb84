/*
 * Loads one message's details when the first view attaches, maps them to a MessageViewModel,
 * caches it and shows it. Share and reply build navigation requests from that cache. The cache is
 * filled only after a successful load, so share and reply used before then carry null sender,
 * subject, body and date. A null message id or folder makes each action that needs them show an
 * error snackbar instead of running.
 */
package com.tornetra.client.feature.messageinfo.presenter

import app.data.mapper.DetailMapper
import app.diary.data.DataWithException
import app.messages.domain.GetMessageFolderUseCase
import app.model.MessageState
import app.model.MessageViewModel
import app.navigation3.OpenUrlAction
import app.navigation3.SendMessageAction
import app.snackbar.MessageType
import com.tornetra.client.R
import com.tornetra.client.base.BaseNotificationPresenter
import com.tornetra.client.feature.messageinfo.view.MessageInfoView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import message.MessageFolderType
import dates.DateParser

/**
 * messageId and messagesType are nullable and are checked before each use that needs them.
 */
@InjectViewState
class MessageInfoPresenter (
        private val messageId: String?,
        private val messagesType: MessageFolderType?,
        private val getMessageInfoUseCase: GetMessageFolderUseCase,
        private val messageMapper: DetailMapper,
        private val dateParser: DateParser
) :
    BaseNotificationPresenter<MessageInfoView>() {

    /**
     * Written from doOnSuccess on the io scheduler and read by shareMessage and markRead; null
     * until a load succeeds.
     */
    private var message: MessageViewModel? = null

    override fun onFirstViewAttach() {
        loadMessage()
    }

    fun goBack() = router.exit()

    private fun loadMessage() {
        // Without both parameters no request is made and only the error snackbar is shown.
        if (messageId == null || messagesType == null)
            viewState.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_view_parameter))
        else
            getMessageInfoUseCase.execute(GetMessageFolderUseCase.MessageFolderParams(messageId, messagesType))
                .map {
                    // The use-case result can carry data together with an exception, and both are
                    // kept. The map and doOnSuccess steps run on the io scheduler. doFinally hides
                    // loading after success, error or disposal. On success the data is shown first
                    // and any exception is then passed to errorHandler, so a partial result stays
                    // visible alongside the reported error.
                    DataWithException(
                        messageMapper.map(it.data),
                        it.exception
                    )
                }
                .doOnSuccess { message = it.data }
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.main())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribeBy(
                    onError = { errorHandler.handleError(it) },
                    onSuccess = {
                        viewState.showMessageInfo(it.data)
                        it.exception?.let(errorHandler::handleError)
                    }
                )
                .addTo(disposables)
    }

    fun onLinkClick(link: String) = router.navigateTo(OpenUrlAction(link))

    /**
     * Only messageId is checked here because sharing does not need the folder. The message date is
     * formatted as day and month and sent in the attachment field.
     */
    fun shareMessage() =
        if (messageId == null) viewState.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_view_parameter))
        else
            SendMessageAction(MessageState.MessageDetails(
                messageId = messageId,
                sender = message?.userFrom?.getAbbreviatedName(),
                subject = message?.subject,
                body = message?.text,
                attachment = dateParser.format(message?.date, DateParser.DateFormatType.DAY_MONTH)))
                .let { router.navigateTo(it) }

    /**
     * Reply to all: the id, folder and cached subject are sent; the send screen loads the message's
     * sender and receivers.
     */
    fun markRead() =
        if (messageId == null || messagesType == null) viewState.showMessage(MessageType.ERROR, resourceRepository.getString(R.string.error_view_parameter))
        else
            router.navigateTo(SendMessageAction(MessageState.MessageSummary(
                messageId = messageId,
                subject = message?.subject,
                folder = messagesType
            )))
}
