package com.tornetra.client.feature.splash.presenter

import app.navigation3.AnnouncementInfoScreen
import app.navigation3.AuthorizationScreen
import app.navigation3.MainScreen
import app.navigation3.MessageInfoAction
import app.navigation3.ScreenRouter
import app.navigation3.SuccessMarker
import auth.GetSessionUseCase
import com.github.terrakok.cicerone.Screen
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.splash.view.SplashView
import io.reactivex.rxkotlin.addTo
import message.MessageFolderType
import moxy.InjectViewState

/**
 * Decides where the app starts: the main screen (or the screen a push message asked for) when a
 * session is stored, the sign-in screen otherwise.
 */
@InjectViewState
class SplashPresenter(
    private val router: ScreenRouter,
    private val getSessionUseCase: GetSessionUseCase
) : BasePresenter<SplashView>() {

    /** The screen a push message asked for; opened instead of the main screen once signed in. */
    private var requestedScreen: Screen? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.animateLogo()
        viewState.showSplash()
    }

    /**
     * This only records the target; nothing opens until checkUserAuthorized succeeds. Of these
     * three setters, the last call wins.
     */
    fun openIncomeScreen(messageId: String) {
        requestedScreen = MessageInfoAction(messageId, MessageFolderType.INCOME)
    }

    fun openSchoolScreen(announcementId: String) {
        requestedScreen = AnnouncementInfoScreen(announcementId)
    }

    fun navigateToOnboarding() {
        requestedScreen = SuccessMarker.INSTANCE
    }

    fun checkUserAuthorized() {
        // With a session, a recorded push target replaces MainScreen. Any error, including having
        // no session, leads to sign-in. The logo animation is cleared on either outcome.
        getSessionUseCase.execute(GetSessionUseCase.Params())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doFinally { viewState.clearLogoAnimation() }
            .subscribe(
                { router.newRootScreen(requestedScreen ?: MainScreen()) },
                { router.newRootScreen(AuthorizationScreen) }
            )
            .addTo(disposables)
    }
}
