/*
 * Gives Moxy a new AboutUserViewState each time the view state for AboutUserPresenter is
 * requested.
 */
package com.tornetra.client.feature.aboutUser.presenter

import com.tornetra.client.feature.aboutUser.view.AboutUserViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `AboutUserPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return AboutUserViewState()
    }
}
