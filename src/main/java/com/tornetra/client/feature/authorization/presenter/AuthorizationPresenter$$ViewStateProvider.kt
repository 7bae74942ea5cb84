/*
 * Gives Moxy a new AuthorizationViewState on each call, as the command store for the sign-in
 * screen's view.
 */
package com.tornetra.client.feature.authorization.presenter

import app.authorization.mvp.AuthorizationViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AuthorizationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AuthorizationViewState()
    }
}
