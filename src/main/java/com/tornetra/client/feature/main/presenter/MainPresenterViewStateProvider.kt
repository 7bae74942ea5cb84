package com.tornetra.client.feature.main.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Supplies the view state for MainPresenter; each call returns a new MainViewState.
 */
class `MainPresenter$$ViewStateProvider` : ViewStateProvider() {

    /**
     * Moxy looks this up by the class name MainPresenter$$ViewStateProvider, not by the file name.
     */
    override fun getViewState(): MvpViewState<out MvpView> {
        return app.main.MainViewState()
    }
}
