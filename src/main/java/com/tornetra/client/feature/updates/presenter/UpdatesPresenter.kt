/*
 * Loads the paged updates list for an UpdatesView. Each load fetches one page, maps it into card
 * sections on the first page or extra cards on later ones, and hands them to pageDelegate.
 * refreshUpdates cancels the running load, resets paging and loads again. It runs on first attach
 * and whenever the students repository reports the Student role. Both thrown errors and those
 * carried in DataWithException go to the injected error handler.
 */
package com.tornetra.client.feature.updates.presenter

import app.data.mapper.ScheduleCardMapper
import app.diary.data.DataWithException
import app.diary.data.UpdatesEntity
import app.errors2.ErrorHandler
import app.provider3.PageDelegate
import repository.StudentsRepository
import app.updates.domain.GetUpdatesUseCase
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.updates.view.UpdatesView
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import moxy.InjectViewState

@InjectViewState
class UpdatesPresenter @Inject constructor(
    private val getUpdatesUseCase: GetUpdatesUseCase,
    private val pageDelegate: PageDelegate,
    private val updateViewMapper: ScheduleCardMapper,
    private val studentsRepository: StudentsRepository,
    private val customErrorHandler: ErrorHandler
) : BasePresenter<UpdatesView>() {

    init {
        // Set in init so loadUpdates reports to this handler from the first load.
        errorHandler = customErrorHandler
    }
    /**
     * Holds only the latest load, which is not in disposables(), so refreshUpdates and onDestroy
     * dispose it directly.
     */
    private var disposable: Disposable? = null

    override fun attachView(view: UpdatesView?) {
        super.attachView(view)
        pageDelegate.errorView = viewState
    }

    /**
     * The page is read when the chain is built, before this load's page is added. Page 1 fills the
     * list (cleared by refreshUpdates) with card sections, and later pages append cards.
     */
    fun withSourceSelection(single: Single<DataWithException<UpdatesEntity>>) = if (pageDelegate.page() == 1) {
        single
            .map { DataWithException(updateViewMapper.buildCardSections(it.data), it.exception) }
            .doOnSuccess {
                viewState.apply {
                    pageDelegate.addPage(it.data)
                    hideUpdateError()
                    showUpdateProgress()
                }
            }
    } else {
        single
            .map { DataWithException(updateViewMapper.buildLateCards(it.data), it.exception) }
            .doOnSuccess {
                pageDelegate.addPage(it.data)
            }
    }

    /**
     * withSourceSelection runs when the chain is built, so it picks its branch from the page
     * number before onPageLoaded advances it. Loading is shown on subscribe and hidden after
     * either success or error.
     */
    fun loadUpdates() {
        // The page number is passed as offset, not an item count. Only a loaded page advances the
        // counter, so a failed load retries the same page.
        disposable = getUpdatesUseCase.execute(GetUpdatesUseCase.Params(limit = 200, offset = pageDelegate.page()))
            .doOnSuccess { pageDelegate.onPageLoaded() }
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().ui())
            .let(::withSourceSelection)
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = {
                    it.exception?.let { exception -> errorHandler.handleError(exception) }
                }
            )
    }

    /**
     * Disposing first stops an earlier page from arriving after the reset. showUpdateError is
     * cleared by hideUpdateError only when the first page succeeds.
     */
    fun refreshUpdates() {
        if (disposable != null) {
            disposable!!.dispose()
        }

        viewState.showUpdateDialog()
        pageDelegate.reset()

        viewState.showUpdateError()
        loadUpdates()
    }

    private fun subscribeToRoleChanges() {
        studentsRepository.getStateStream()
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().ui())
            .subscribeBy { state ->
                if (state.role == StudentsRepository.State.Role.Student) {
                    refreshUpdates()
                }
            }
            .addTo(disposables())
    }

    override fun onDestroy() {
        super.onDestroy()

        // The current load is not in disposables(), so it is disposed here.
        disposable?.dispose()
    }

    override fun onFirstViewAttach() {
        studentsRepository.updateSelection(needsStudentSelection = true, needsSchoolSelection = true)

        // If the role stream emits Student on subscribe, a second refresh follows at once and
        // cancels this load.
        refreshUpdates()
        subscribeToRoleChanges()
    }
}
