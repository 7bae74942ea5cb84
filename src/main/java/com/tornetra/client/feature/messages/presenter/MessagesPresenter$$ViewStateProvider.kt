/*
 * Supplies Moxy with a fresh MessagesViewState whenever it needs the view state for
 * MessagesPresenter.
 */
package com.tornetra.client.feature.messages.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewstate.MessagesViewState

open class `MessagesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MessagesViewState()
}
