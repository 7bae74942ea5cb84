/*
 * Loads a student profile the first time a view attaches and shows it as AboutUserData. The
 * request runs on the io scheduler, and results arrive on the main thread. A loading indicator
 * shows on subscribe and hides when the request ends, whatever the outcome. The subscription is
 * added to the presenter's disposables. Subject marks become rating items sorted by subject name.
 */
package com.tornetra.client.feature.aboutUser.presenter

import com.tornetra.client.R
import com.tornetra.client.base.BaseNotificationPresenter
import com.tornetra.client.feature.aboutUser.view.AboutUserView
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import rating.model.Rating
import repository.LocalStateRepository
import app.profile.usecase.StudentProfileUseCase
import java.util.Locale

@InjectViewState
class AboutUserPresenter(
        private val localStateRepository: LocalStateRepository,
        private val getProfileUserInfoUseCase: StudentProfileUseCase,
        private val data: Data
) : BaseNotificationPresenter<AboutUserView>() {

    data class Data(val userID: String)

    private fun loadUserInfo() {
        /**
         * An empty userID means the stored local student id is used instead.
         */
        val userId = if (data.userID.isEmpty()) localStateRepository.getStudentId() else data.userID
        getProfileUserInfoUseCase.execute(StudentProfileUseCase.StudentIdParams(userId))
                .subscribeOn(schedulers().io())
                .observeOn(schedulers().main())
                .doOnSubscribe { viewState.showLoading() }
                .doFinally { viewState.hideLoading() }
                .subscribeBy(
                        onError = { errorHandler().handleError(it) },
                        onSuccess = { profile ->
                            profile.exception?.apply { errorHandler().handleError(this) }
                            val userInfo = profile.data
                            viewState.showUserInfo(
                                    AboutUserView.AboutUserData(
                                            userName = userInfo.userName,
                                            isFemale = userInfo.isFemale,
                                            className = userInfo.className,
                                            residenceAddress = userInfo.email,
                                            insuranceNumber = userInfo.insuranceNumber,
                                            teacherName = userInfo.teacher,
                                            agencyLearningName = userInfo.schoolName,
                                            marks = userInfo.marks
                                                    .map { (name, rating) -> name.toString() to rating }
                                                    .sortedWith(SubjectNameComparator())
                                                    .map { (name, rating) ->
                                                        Rating.RatingItem(
                                                                ident = userId + name,
                                                                rating = String.format(Locale.getDefault(), "%.2f", rating),
                                                                description = resourceRepository.formatString(
                                                                        R.string.about_user_mark_item_description,
                                                                        name
                                                                )
                                                        )
                                                    }
                                    )
                            )
                        }
                )
                .addTo(disposables())
    }

    /**
     * Moxy calls this once per presenter, so a view that attaches again gets the stored view state
     * rather than a new request.
     */
    override fun onFirstViewAttach() {
        loadUserInfo()
    }
}
