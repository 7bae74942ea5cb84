/*
 * Loads one announcement by its id when the view first attaches, maps it into a view model, and
 * passes it to the view, while link opens and exits go through the router. Work runs on the io
 * scheduler and results arrive on the ui scheduler, with the loading indicator shown only while
 * the request is active.
 */
package com.tornetra.client.feature.announcementInfo.presenter

import app.navigation3.OpenUrlAction
import com.tornetra.client.base.BaseNotificationPresenter
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoView
import app.diary.data.DataWithException
import app.announcement.usecase.GetAnnouncementUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.data.mapper.MessageMapper
import moxy.InjectViewState
import app.domain.AnnouncementSource

@InjectViewState
class AnnouncementInfoPresenter(
    private val announcementId: String,
    private val getAnnouncementInfoUseCase: GetAnnouncementUseCase,
    private val announcementRepository: AnnouncementSource,
    private val announcementMapper: MessageMapper,
) : BaseNotificationPresenter<AnnouncementInfoView>() {

    fun retry() {
        router.exit()
    }

    /**
     * Moxy calls this once, for the first view attached, so the automatic load happens only then;
     * any later load needs an explicit loadAnnouncement call.
     */
    override fun onFirstViewAttach() {
        this.loadAnnouncement()
    }

    /**
     * A result can carry both data and an exception: the data is still shown and the exception is
     * then reported, whereas a stream error shows nothing and is only reported.
     */
    fun loadAnnouncement() {
        getAnnouncementInfoUseCase
            .execute(GetAnnouncementUseCase.AnnouncementParams(announcementId))
            .map { result ->
                DataWithException(
                    data = announcementMapper.map(result.data),
                    exception = result.exception
                )
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler.handleError(it) },
                onSuccess = { result ->
                    viewState.setAnnouncement(result.data)
                    result.exception?.let { errorHandler.handleError(it) }
                }
            )
            .addTo(disposables)
    }

    fun openLink(link: String) {
        router.navigateTo(OpenUrlAction(link))
    }
}
