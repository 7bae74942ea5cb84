package com.tornetra.client.feature.seldeZa.presenter

import app.navigation3.OpenUrlAction
import app.navigation3.ScreenRouter
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.seldeZa.view.ExtraMenuItemView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import repository.StudentsRepository

/**
 * A web section of the school portal ("extra menu" item). The page is the section URL for the
 * selected student; when the section shows student selection it follows every change of the
 * selected student, otherwise it loads once.
 */
@InjectViewState
class ExtraMenuItemPresenter(
    private val info: ExtraMenuItemView.Info,
    private val screenRouter: ScreenRouter,
    private val studentsRepository: StudentsRepository,
) : BasePresenter<ExtraMenuItemView>() {

    override fun onFirstViewAttach() {
        // distinctUntilChanged keeps a repeated state for the same student from reloading the
        // page. Without student selection only the first id is taken, so later switches leave the
        // page as it is.
        val studentIds = studentsRepository.getStateStream()
            .map { it.student.id }
            .distinctUntilChanged()
        (if (info.isShouldShowStudentSelection) studentIds else studentIds.take(1))
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().ui())
            .subscribeBy(
                onError = { errorHandler().handleError(it) },
                onNext = { studentId -> viewState.loadStudentPage(studentId) }
            )
            .addTo(disposables())
    }

    /** Opens a link of the page (e.g. from the file sheet) outside the app. */
    fun openUrl(url: String) {
        screenRouter.navigateTo(OpenUrlAction(url))
    }

    /** Leaves the section once the WebView has no history left. */
    fun goBack() {
        screenRouter.exit()
    }
}
