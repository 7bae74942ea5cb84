/*
 * Gives Moxy a new MarksViewState whenever MarksPresenter's view state is requested.
 */
package com.tornetra.client.feature.marks.presenter

import app.marks.di2.MarksViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `MarksPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> = MarksViewState()

}
