/*
 * Describes DownloadFileDialog's single presenter field to Moxy: tag "presenter", a null id and
 * the DownloadFilePresenter class. getPresenterFields returns a new one-item list on each call.
 */
package com.tornetra.client.feature.downloadFile.view

import com.tornetra.client.feature.downloadFile.presenter.DownloadFilePresenter
import moxy.MvpPresenter
import moxy.PresenterBinder
import moxy.presenter.PresenterField

/**
 * Moxy binder that fills the dialog's presenter field; the presenter comes from providePresenter.
 */
class `DownloadFileDialog$$PresentersBinder` : PresenterBinder<DownloadFileDialog>() {
    inner class PresenterFieldBinding : PresenterField<DownloadFileDialog>("presenter", null, DownloadFilePresenter::class.java) {
        override fun bind(target: DownloadFileDialog, presenter: MvpPresenter<*>) {
            // Fills the dialog's lateinit field, which DownloadFileDialog.onCreate then uses to
            // call loadFile.
            target.presenter = presenter as DownloadFilePresenter
        }

        override fun providePresenter(target: DownloadFileDialog): MvpPresenter<*> = target.providePresenter()
    }

    override fun getPresenterFields(): MutableList<PresenterField<in DownloadFileDialog>> =
        mutableListOf(PresenterFieldBinding())
}
