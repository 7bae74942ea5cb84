/*
 * Supplies the view state Moxy places between ExtraMenuItemPresenter and its view. It records
 * commands such as loadStudentPage and replays them to a view that attaches again.
 */
package com.tornetra.client.feature.seldeZa.presenter

import app.seldeZa.ExtraMenuItemViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a fresh ExtraMenuItemViewState for each presenter.
 */
open class `ExtraMenuItemPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ExtraMenuItemViewState()
    }
}
