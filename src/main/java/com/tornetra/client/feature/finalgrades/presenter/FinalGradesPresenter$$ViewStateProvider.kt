/*
 * Gives Moxy a new FinalGradesViewState whenever it builds the view state for
 * FinalGradesPresenter.
 */
package com.tornetra.client.feature.finalgrades.presenter

import finalgrades.FinalGradesViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `FinalGradesPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = FinalGradesViewState()
}
