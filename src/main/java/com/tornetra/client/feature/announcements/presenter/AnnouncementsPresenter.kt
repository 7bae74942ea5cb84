/*
 * Loads announcements into the view page by page and keeps a live stream that pushes single
 * changed announcements to it. The paging position lives in pageDelegate, which is reset on
 * refresh and told after each successful page. Work runs on the io scheduler, and results reach
 * the view on main through viewState. The page load has its own disposable outside the shared
 * composite, while the change stream is kept in the composite.
 */
package com.tornetra.client.feature.announcements.presenter

import announcements.ui.AnnouncementsView
import com.tornetra.client.base.BasePresenter
import app.provider3.PageDelegate
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import javax.inject.Inject
import app.data.mapper.MessageMapper
import app.model.Announcement
import moxy.InjectViewState
import app.navigation3.AnnouncementInfoScreen
import app.navigation3.ScreenRouter
import app.diary.data.DataWithException
import app.announcement.usecase.GetAnnouncementPageUseCase
import app.announcement.usecase.GetAnnouncementsUseCase

@InjectViewState
class AnnouncementsPresenter @Inject constructor(
    private val router: ScreenRouter,
    private val getAnnouncementsUseCase: GetAnnouncementPageUseCase,
    private val pageDelegate: PageDelegate,
    private val announcementMapper: MessageMapper,
    private val observeAnnouncementChangesUseCase: GetAnnouncementsUseCase,
) : BasePresenter<AnnouncementsView>() {

    /**
     * Not added to disposables, so it has to be disposed by hand, as refreshAnnouncements and
     * onDestroy do.
     */
    private var loadingDisposable: Disposable? = null
    private var changesDisposable: Disposable? = null
    override fun onFirstViewAttach() {
        refreshAnnouncements()
        val handler = observeAnnouncementChangesUseCase.execute(GetAnnouncementsUseCase.NoParams())
            .map(announcementMapper::map)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
        changesDisposable = handler.subscribeBy(onError = { errorHandler.handleError(it) }, onNext = { viewState.updateAnnouncement(it) })
            .addTo(disposables)
    }

    /**
     * Each attach restarts the change stream and hands pageDelegate the view state as its
     * errorView.
     */
    override fun attachView(view: AnnouncementsView?) {
        super.attachView(view)
        observeChanges()
        pageDelegate.errorView = viewState
    }

    fun navigateBack() {
        router.exit()
    }

    fun openAnnouncement(announcement: Announcement) {
        router.navigateTo(AnnouncementInfoScreen(announcement.id))
    }

    override fun onDestroy() {
        super.onDestroy()
        loadingDisposable?.dispose()
    }

    /**
     * Disposes any in-flight page first so a stale response cannot land in the cleared list, then
     * clears the view and the paging state before asking for the first page.
     */
    fun refreshAnnouncements() {
        loadingDisposable?.dispose()
        viewState.clearData()
        pageDelegate.reset()
        loadAnnouncements()
    }

    fun loadAnnouncements() {
        // Requests 200 items at the page pageDelegate reports; onPageLoaded sits in doOnSuccess,
        // so it is called only for a successful response, on the io thread and before mapping.
        val pageParams = GetAnnouncementPageUseCase.PageParams(200, pageDelegate.page())
        // A result may carry data and an exception together: the page is still added, then the
        // exception goes to errorHandler; doFinally hides loading after success, error or dispose.
        loadingDisposable = getAnnouncementsUseCase.execute(pageParams)
            .doOnSuccess { pageDelegate.onPageLoaded() }
            .map { DataWithException(announcementMapper.mapList(it.data), it.exception) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(onError = { errorHandler.handleError(it) }, onSuccess = {
                pageDelegate.addPage(it.data)
                it.exception?.let { exception -> errorHandler.handleError(exception) }
            })
    }

    fun observeChanges() {
        // remove on the composite also disposes the old subscription, so repeated attaches leave
        // only one change stream active.
        changesDisposable?.let { disposables.remove(it) }
        changesDisposable = observeAnnouncementChangesUseCase.execute(GetAnnouncementsUseCase.NoParams())
            .map(announcementMapper::map)
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(onError = { errorHandler.handleError(it) }, onNext = { viewState.updateAnnouncement(it) })
            .addTo(disposables)
    }
}
