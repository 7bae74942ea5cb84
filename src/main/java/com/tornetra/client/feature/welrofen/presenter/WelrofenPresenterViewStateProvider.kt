/*
 * Gives Moxy a new WelrofenViewState whenever WelrofenPresenter needs a view state.
 */
package com.tornetra.client.feature.welrofen.presenter

import app.welrofen.viewstate.WelrofenViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `WelrofenPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return WelrofenViewState()
    }
}
