/*
 * Gives Moxy a new UpdatesViewState each time UpdatesPresenter needs a view state.
 */
package com.tornetra.client.feature.updates.presenter

import app.updates.state.UpdatesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `UpdatesPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return UpdatesViewState()
    }
}
