/*
 * Moxy presenter for the messages screen that turns two Rx streams into screen actions. When the
 * view first attaches, it runs the folder use case once; a successful result clears the message
 * repository and tells the view to show the empty-messages page. A separate stream from the
 * message cache opens the send-message screen on each emission, but only after the view calls
 * subscribeMessageSending. Both streams work on the inherited io scheduler, deliver on main, send
 * errors to the inherited errorHandler and are held in the inherited disposables.
 */
package com.tornetra.client.feature.messages.presenter

import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.messages.view.MessagesView
import cache.MessageCache
import repositories.MessageRepository
import app.messages.domain.GetAllFoldersUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.InjectViewState
import app.navigation3.ScreenRouter
import app.navigation3.SendMessageAction

@InjectViewState
class MessagesPresenter @Inject constructor(
    private val router: ScreenRouter,
    private val receiverCacheRepository: MessageCache,
    private val messagesRepository: MessageRepository,
    private val observeMessageSendingUseCase: GetAllFoldersUseCase,
) : BasePresenter<MessagesView>() {

    fun goBack() {
        router.exit()
    }

    /**
     * Each call adds a new subscription, and every value the cache emits after that triggers a
     * navigation to SendMessageAction.
     */
    fun subscribeMessageSending() {
        receiverCacheRepository.observe()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
            ) {
                router.navigateTo(SendMessageAction())
            }
            .addTo(disposables)
    }

    /**
     * Runs once per presenter, not on each re-attach, because Moxy calls this only for the first
     * view.
     */
    override fun onFirstViewAttach() {
        observeMessageSendingUseCase.execute(parameters = GetAllFoldersUseCase.AllFoldersParams())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .filter { it.isSuccess ?: false }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
            ) {
                // The repository is cleared before the view switches pages, so the shown page
                // starts out empty.
                messagesRepository.clear()
                viewState.showEmptyMessages()
            }
            .addTo(disposables)
    }
}
