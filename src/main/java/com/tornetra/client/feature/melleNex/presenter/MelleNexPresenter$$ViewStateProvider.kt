/*
 * Supplies Moxy with a new MarksViewState as the view state of MelleNexPresenter.
 */
package com.tornetra.client.feature.melleNex.presenter

import melleNex.MarksViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MelleNexPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = MarksViewState()
}
