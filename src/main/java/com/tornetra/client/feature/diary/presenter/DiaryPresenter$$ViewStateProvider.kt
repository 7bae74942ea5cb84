/*
 * Supplies Moxy with the view state for DiaryPresenter by returning a new DiaryViewState on each
 * request.
 */
package com.tornetra.client.feature.diary.presenter

import diary.DiaryViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DiaryPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DiaryViewState()
}
