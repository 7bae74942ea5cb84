/*
 * Gives Moxy a new DownloadFileViewState each time getViewState is called.
 */
package com.tornetra.client.feature.downloadFile.presenter

import app.download2.DownloadFileViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `DownloadFilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = DownloadFileViewState()
}
