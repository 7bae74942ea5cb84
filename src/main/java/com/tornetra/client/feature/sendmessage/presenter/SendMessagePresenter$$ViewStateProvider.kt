/*
 * Gives Moxy the view state for this presenter: each getViewState call returns a new
 * SendMessageViewState, which sits between presenter and view.
 */
package com.tornetra.client.feature.sendmessage.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.sendmessage.view.SendMessageViewState

class `SendMessagePresenter$$ViewStateProvider`: ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SendMessageViewState()
    }
}
