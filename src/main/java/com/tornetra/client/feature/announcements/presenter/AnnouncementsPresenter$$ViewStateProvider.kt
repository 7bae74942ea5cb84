/*
 * Gives Moxy a new AnnouncementsViewState on each getViewState call, the object through which
 * presenter commands reach the view.
 */
package com.tornetra.client.feature.announcements.presenter

import announcements.ui.AnnouncementsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AnnouncementsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AnnouncementsViewState()
    }
}
