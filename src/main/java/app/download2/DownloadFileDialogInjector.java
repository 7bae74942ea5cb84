/*
 * Static setters that each write one argument straight into one field of a DownloadFileDialog,
 * with no check and no copy. A null argument is stored as null, and a second call replaces the
 * first value. The dialog's fields must be public, because this class sits in a different package
 * from the dialog.
 */
package app.download2;

import app.analytics.EventListener;

import provider.PresenterProvider;

import app.snackbar.SnackbarHelper;

import auth.LogoutUseCase;

import com.tornetra.client.feature.downloadFile.presenter.DownloadFilePresenter;
import com.tornetra.client.feature.downloadFile.view.DownloadFileDialog;

public abstract class DownloadFileDialogInjector {

	/**
	 * The listener is stored in eventLogger. The setter names do not say which field they fill, so
	 * read the body before rewiring anything.
	 */
	public static void setStoreDependency(DownloadFileDialog targetInstance,
			final EventListener storeParam) {
		targetInstance.eventLogger = storeParam;
	}

	public static void setSessionDependency(DownloadFileDialog targetInstance,
			final LogoutUseCase sessionParam) {
		targetInstance.logoutUseCase = sessionParam;
	}

	public static void setPresenter(DownloadFileDialog targetInstance,
			final DownloadFilePresenter presenter) {
		targetInstance.presenter = presenter;
	}


	public static void setNavigationDependency(DownloadFileDialog targetInstance,
			final PresenterProvider providerPresenterParam) {
		targetInstance.presenterProvider= providerPresenterParam;
	}

	public static void setProfileDependency(DownloadFileDialog targetInstance,
			final SnackbarHelper profileParam) {
		targetInstance.snackbarDelegate = profileParam;
	}

}
