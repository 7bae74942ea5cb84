/*
 * Supplies Moxy with a new SolreTixViewState whenever a view state is needed for
 * SolreTixPresenter.
 */
package com.tornetra.client.feature.solretix.presenter

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.ui.solretix.SolreTixViewState

class `SolreTixPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return SolreTixViewState()
    }
}
