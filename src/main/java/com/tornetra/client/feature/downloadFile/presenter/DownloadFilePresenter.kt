/*
 * Starts the download of link on the IO scheduler when loadFile is called. Errors go to
 * errorHandler(), and the subscription is added to disposables().
 */
package com.tornetra.client.feature.downloadFile.presenter

import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.downloadFile.view.DownloadFileView
import app.domain.FileSource
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState

@InjectViewState
class DownloadFilePresenter(
    private val fileRepository: FileSource,
    private val link: String
) : BasePresenter<DownloadFileView>() {

    fun loadFile() {
        fileRepository.downloadFile(link)
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().io())
            // subscribes with an error callback only; completion keeps its default
            .subscribeBy({ errorHandler().handleError(it) })
            .addTo(disposables())
    }
}
