package com.tornetra.client.feature.receivers.presenter

import app.receivers.di2.ReceiversViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that records and replays commands for ReceiversView.
 */
class `ReceiversPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Builds a new ReceiversViewState on every call, so presenters never share command history.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return ReceiversViewState()
    }
}
