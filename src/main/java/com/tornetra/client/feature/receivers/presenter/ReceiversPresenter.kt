/*
 * Runs a receiver-picking screen. On first attach it loads user groups, stores them in the
 * selection holder, reads the saved receivers, marks the selected ones and displays them. Search,
 * selection toggles and saving all work on that stored group list. A failed group request travels
 * with the data, so receivers are still shown while the error is reported. Every subscription runs
 * on the io scheduler and delivers on ui.
 */
package com.tornetra.client.feature.receivers.presenter

import cache.MessageCache
import com.tornetra.client.base.BaseNotificationPresenter
import app.diary.data.DataWithException
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.data.mapper.ReceiverUserMapper
import app.data.mapper.UserGroupViewMapper
import app.model.ReceiverViewModel
import model.SubmitReceiverUserResult
import moxy.InjectViewState
import app.receivers.di2.ReceiversView
import app.provider2.GetReceiverGroupsUseCase
import app.groups.GroupSearch
import app.groups.GroupSelection
import app.groups.GroupUsers

@InjectViewState
class ReceiversPresenter(
    private val getReceiverGroupsUseCase: GetReceiverGroupsUseCase,
    private val mapperGroup: UserGroupViewMapper,
    private val repository: MessageCache,
    private val findSelectedUsersInGroupDelegate: GroupUsers,
    private val userMapper: ReceiverUserMapper,
    private val cacheReceiver: GroupSelection,
    private val searchUserDelegate: GroupSearch
) : BaseNotificationPresenter<ReceiversView>() {

    // Search is ignored until the groups have been loaded
    private var dataLoaded = false

    fun searchReceivers(search: String) {
        // dataLoaded is set only when loadGroups succeeds, so search stays off until then and
        // after a failed load.
        if (!dataLoaded) return
        searchUserDelegate
            .search(search, cacheReceiver.groups)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = { viewState.displayReceivers(it) }
            ).addTo(disposables)
    }

    /**
     * The selected users are flattened from the stored groups and converted to data form. Only
     * after the cache write completes is the result sent under "SUBMIT_RECEIVER_USER" and the
     * screen closed.
     */
    fun saveReceivers() {
        repository.saveReceivers(
            findSelectedUsersInGroupDelegate
                .flattenUsers(cacheReceiver.groups)
                .map { userMapper.toData(it) }
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onComplete = {
                    router.sendResult("SUBMIT_RECEIVER_USER", SubmitReceiverUserResult())
                    router.exit()
                }
            ).addTo(disposables)
    }

    fun updateUserSelection(
        id: String,
        isSelected: Boolean,
        listAdapter: List<ReceiverViewModel>
    ) {
        // Items whose userId matches are changed in place, so duplicates all change. Every item,
        // matching or not, is still passed to updateItem.
        listAdapter.forEachIndexed { index, userView ->
            if (userView.userId == id) {
                userView.isSelected = isSelected
            }
            viewState.updateItem(index, userView)
        }
        // The holder is updated too, so later searches and saves see this choice.
        cacheReceiver.setCheckedById(id, isSelected)
    }

    override fun onFirstViewAttach() {
        loadGroups()
    }

    fun loadGroups() {
        val disposable = getReceiverGroupsUseCase
            .execute(GetReceiverGroupsUseCase.Params())
            .map { result ->
                DataWithException(result.data.mapIndexed { index, group ->
                    mapperGroup.toUserView(
                        group,
                        index
                    )
                }, result.exception)
            }
            .doOnSuccess {
                // This must run before the flatMap, because markSelectedUsers below reads these
                // stored groups.
                cacheReceiver.groups = it.data
            }
            .flatMap { cacheResult ->
                // Keeps the error of the group request alongside the saved receivers
                repository.getReceivers().map { DataWithException(it, cacheResult.exception) }
            }
            .map {
                // Saved receivers are matched against the stored groups to set each one's selected
                // state.
                val users = findSelectedUsersInGroupDelegate.markSelectedUsers(
                    userMapper.toViewList(it.data),
                    cacheReceiver.groups
                )
                DataWithException(users, it.exception)
            }
            .doOnSuccess { dataLoaded = true }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = {
                    viewState.displayReceivers(it.data)
                    it.exception?.let { exception -> errorHandler.handleError(exception) }
                }
            )
        // The loading indicator is hidden by doFinally on both success and error.
        disposables.add(disposable)
    }
}
