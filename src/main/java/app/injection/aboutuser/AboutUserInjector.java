/*
 * Static setters that hand an AboutUserActivity its collaborators, each writing one argument into
 * one public field with no null check; later calls overwrite earlier values. The setter names do
 * not follow the fields. setStoreDependency fills clipboardDelegate, setSessionDependency fills
 * navigator, setProfileDependency fills snackbarDelegate, and setSettingsDependency stores a
 * StudentsSpinnerAdapter in analyticsDelegate.
 */
package app.injection.aboutuser;

import app.core.ClipboardCopier;

import com.github.terrakok.cicerone.Navigator;

import provider.PresenterProvider;

import app.snackbar.SnackbarHelper;

import spinner.StudentsSpinnerAdapter;

import com.tornetra.client.feature.aboutUser.presenter.AboutUserPresenter;
import com.tornetra.client.feature.aboutUser.view.AboutUserActivity;

public abstract class AboutUserInjector {

	public static void setStoreDependency(AboutUserActivity targetInstance,
			final ClipboardCopier storeParam) {
		targetInstance.clipboardDelegate = storeParam;
	}

	public static void setSessionDependency(AboutUserActivity targetInstance,
			final Navigator sessionParam) {
		targetInstance.navigator = sessionParam;
	}

	public static void setPresenter(AboutUserActivity targetInstance,
			final AboutUserPresenter presenter) {
		targetInstance.presenter = presenter;
	}


	public static void setNavigationDependency(AboutUserActivity targetInstance,
			final PresenterProvider providerPresenterParam) {
		targetInstance.presenterProvider= providerPresenterParam;
	}

	public static void setProfileDependency(AboutUserActivity targetInstance,
			final SnackbarHelper profileParam) {
		targetInstance.snackbarDelegate = profileParam;
	}

	public static void setSettingsDependency(AboutUserActivity targetInstance,
			final StudentsSpinnerAdapter settingsParam) {
		targetInstance.analyticsDelegate = settingsParam;
	}

}
