package com.tornetra.client.feature.messageinfo.presenter

import messageinfo.di.MessageInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Moxy looks this provider up by name; it supplies the view state that replays commands to a
 * reattached MessageInfoView.
 */
open class `MessageInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * A new view state per call, so each presenter keeps its own command history.
     */
    override fun getViewState(): MvpViewState<out MvpView> = MessageInfoViewState()
}
