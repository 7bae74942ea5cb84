package com.tornetra.client.feature.messageList.presenter

import app.messagelist.MessageListViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy the view state that records and replays commands for MessageListView.
 */
class `MessageListPresenter$$ViewStateProvider` : ViewStateProvider() {
    /**
     * Returns a new view state on every call, so no two presenters share one.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return MessageListViewState()
    }
}
