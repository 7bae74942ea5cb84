/*
 * Hands Moxy a new ScheduleViewState whenever SchedulePresenter needs its view state, so view
 * commands go through that class.
 */
package com.tornetra.client.feature.schedule.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.injection.schedule.ScheduleViewState

open class `SchedulePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ScheduleViewState()
    }
}
