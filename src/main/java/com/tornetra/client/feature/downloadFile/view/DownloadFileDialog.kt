package com.tornetra.client.feature.downloadFile.view

import android.content.Context
import android.os.Bundle
import app.analytics.EventListener
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import auth.LogoutUseCase
import com.tornetra.client.feature.downloadFile.presenter.DownloadFilePresenter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import moxy.MvpAppCompatDialogFragment
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import provider.PresenterProvider

/**
 * Downloads the file whose link it was opened with (argument "BUNDLE_LINK", read by
 * app.download.DownloadLinkArgs) through the system's download manager; failures are shown as
 * snackbars.
 */
class DownloadFileDialog : MvpAppCompatDialogFragment(), DownloadFileView {

    @Inject
    lateinit var eventLogger: EventListener

    @Inject
    lateinit var logoutUseCase: LogoutUseCase

    @Inject
    lateinit var presenterProvider: PresenterProvider<DownloadFilePresenter>

    @Inject
    lateinit var snackbarDelegate: SnackbarHelper

    @InjectPresenter
    lateinit var presenter: DownloadFilePresenter

    @ProvidePresenter
    fun providePresenter(): DownloadFilePresenter = presenterProvider.get()

    override fun onAttach(context: Context) {
        // Injection comes before super.onAttach, so presenterProvider is set by the time Moxy
        // calls providePresenter in onCreate.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate comes first because Moxy attaches the presenter there; calling presenter
        // before that would fail.
        super.onCreate(savedInstanceState)
        // Started once; a re-created dialog does not enqueue the same file again.
        if (savedInstanceState == null) presenter.loadFile()
    }

    override fun showMessage(type: MessageType, text: String) {
        // Every failure message is shown as a snackbar through snackbarDelegate.
        snackbarDelegate.show(type, text)
    }
}
