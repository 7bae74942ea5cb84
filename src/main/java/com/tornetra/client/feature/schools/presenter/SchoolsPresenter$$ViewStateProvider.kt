/*
 * Gives Moxy a new SchoolsViewState each time getViewState is called, for use by SchoolsPresenter.
 */
package com.tornetra.client.feature.schools.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import viewstate.SchoolsViewState

class `SchoolsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SchoolsViewState()
    }
}
