package com.tornetra.client.feature.messageList.presenter

import com.tornetra.client.R
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.messageList.view.MessageListView
import app.diary.data.DataWithException
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.data.mapper.DetailMapper
import message.MessageFolderType
import app.model.MessageViewModel
import moxy.InjectViewState
import app.navigation3.MessageInfoAction
import app.navigation3.ScreenRouter
import app.provider3.PageDelegate
import repositories.MessageRepository
import repository.ResourceRepository
import app.snackbar.MessageType
import app.messages.domain.GetAllFoldersUseCase
import app.messages.domain.GetFilteredFoldersUseCase
import app.messages.domain.GetMessagesUseCase

/**
 * Loads one folder page by page, filtered by a text query, and keeps the list in sync with folder
 * changes and, for the outgoing folder, with sends.
 */
@InjectViewState
class MessageListPresenter(
  private val router: ScreenRouter,
  private val messagesType: MessageFolderType,
  private val getMessagesUseCase: GetMessagesUseCase,
  private val observeMessageChangesUseCase: GetFilteredFoldersUseCase,
  private val observeMessageSendingUseCase: GetAllFoldersUseCase,
  private val pageDelegate: PageDelegate,
  private val messageMapper: DetailMapper,
  private val resourceRepository: ResourceRepository,
) : BasePresenter<MessageListView>() {

  private var loadDisposable: Disposable? = null
  private var filter = ""

  override fun attachView(view: MessageListView) {
    super.attachView(view)
    // Set on every attach so page errors go to the current view state rather than one captured
    // earlier.
    pageDelegate.errorView = viewState
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    observeMessageChanges()
    // Only the outgoing folder reacts to send results, since a finished send adds a message there.
    if (messagesType == MessageFolderType.OUTCOME) {
      observeMessageSending()
    }
    loadMessages()
  }

  fun loadMessages() {
    // Not added to disposables, so reload can cancel just the in-flight page; onDestroy disposes
    // it separately.
    loadDisposable = getMessagesUseCase.execute(
      parameters = GetMessagesUseCase.Params(
        messageFolderType = messagesType,
        unreadOnly = false,
        limit = PAGE_SIZE,
        page = pageDelegate.page(),
        filter = filter,
      ),
    )
      .doOnSuccess { pageDelegate.onPageLoaded() }
      .map {
        DataWithException(
          data = messageMapper.mapList(list = it.data),
          exception = it.exception,
        )
      }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.main())
      .doOnSubscribe { viewState.showLoading() }
      .doFinally { viewState.hideLoading() }
      .subscribeBy(
        onError = { errorHandler.handleError(e = it) },
        onSuccess = {
          val exception = it.exception
          if (exception != null) {
            // A partial result is shown directly and the page is not recorded, so the next load
            // requests the same page again.
            viewState.addData(it.data)
            errorHandler.handleError(e = exception)
          } else {
            // Only a fully successful page advances the page counter.
            pageDelegate.addPage(data = it.data)
          }
        },
      )
  }

  private fun observeMessageChanges() {
    observeMessageChangesUseCase.execute(parameters = GetFilteredFoldersUseCase.Params(messagesType))
      .map { messageMapper.map(it) }
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.main())
      .subscribeBy(
        onError = { errorHandler.handleError(e = it) },
        onNext = { viewState.showMessages(it) },
      )
      .addTo(disposables)
  }

  private fun observeMessageSending() {
    observeMessageSendingUseCase.execute(parameters = GetAllFoldersUseCase.AllFoldersParams())
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.main())
      .subscribeBy(
        onError = { errorHandler.handleError(e = it) },
        onNext = {
          if (it == MessageRepository.SendResult.True) {
            viewState.showMessage(
              type = MessageType.SUCCESS,
              text = resourceRepository.getString(R.string.successful_sending_message),
            )
            // A successful send restarts from the first page so the new message appears.
            reload()
          }
        },
      )
      .addTo(disposables)
  }

  fun openMessage(message: MessageViewModel) {
    router.navigateTo(MessageInfoAction(messageId = message.id, messageFolderType = messagesType))
  }

  fun setFilter(filter: String) {
    // Skips a reload when the query has not changed, such as a repeated text event.
    if (this.filter == filter) return
    this.filter = filter
    reload()
  }

  fun reload() {
    // Cancel the running load first so its result cannot land after the list is cleared and the
    // page counter reset.
    loadDisposable?.dispose()
    viewState.showEmptyState()
    pageDelegate.reset()
    loadMessages()
  }

  override fun onDestroy() {
    super.onDestroy()
    loadDisposable?.dispose()
  }

  companion object {
    /**
     * Each request asks for at most 200 messages, starting from the offset pageDelegate reports.
     */
    private const val PAGE_SIZE = 200
  }
}
