/*
 * Gives Moxy a new AnnouncementInfoViewState on each call, to hold the commands for the
 * presenter's view.
 */
package com.tornetra.client.feature.announcementInfo.presenter

import app.announcementInfo.AnnouncementInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AnnouncementInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = AnnouncementInfoViewState()
}
