/*
 * Hands Moxy the view state for MorePresenter, building a new MoreFragmentViewState on every
 * getViewState call.
 */
package com.tornetra.client.feature.more.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MorePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return app.more.view.MoreFragmentViewState()
    }
}
