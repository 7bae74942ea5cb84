/*
 * Hands Moxy a new SchedulePageViewState on every getViewState call; Moxy uses it to record view
 * commands and replay them to the view.
 */
package com.tornetra.client.feature.schedulePage.presenter

import app.schedule.view.SchedulePageViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `SchedulePagePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SchedulePageViewState()
}
