/*
 * Returns a new SplashViewState on every getViewState call; Moxy uses it to record and replay
 * SplashView commands.
 */
package com.tornetra.client.feature.splash.presenter

import app.splash.SplashViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SplashPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SplashViewState()
    }
}
