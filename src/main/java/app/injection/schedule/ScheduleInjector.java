/*
 * Static setters that fill a ScheduleFragment's public fields, one argument per method, with no
 * null check; the last write wins. The fragment receives a week pager adapter, two spinner
 * adapters, its presenter, a presenter provider, a snackbar helper and a dispatching injector.
 * Each of these goes into a field whose name differs from the setter's name.
 */
package app.injection.schedule;

import dagger.android.DispatchingAndroidInjector;

import provider.PresenterProvider;

import app.snackbar.SnackbarHelper;

import app.ui.schedule.WeekPagerAdapter;

import spinner.SpinnerAdapter;

import spinner.StudentsSpinnerAdapter;

import com.tornetra.client.feature.schedule.presenter.SchedulePresenter;
import com.tornetra.client.feature.schedule.view.ScheduleFragment;

public abstract class ScheduleInjector {

	public static void setStoreDependency(ScheduleFragment targetInstance,
			final WeekPagerAdapter storeParam) {
		targetInstance.adapter = storeParam;
	}

	/**
	 * Stores a SpinnerAdapter into periodsSpinnerAdapter.
	 */
	public static void setSessionDependency(ScheduleFragment targetInstance,
			final SpinnerAdapter sessionParam) {
		targetInstance.periodsSpinnerAdapter = sessionParam;
	}

	public static void setPresenter(ScheduleFragment targetInstance,
			final SchedulePresenter presenter) {
		targetInstance.presenter = presenter;
	}


	public static void setNavigationDependency(ScheduleFragment targetInstance,
			final PresenterProvider providerPresenterParam) {
		// The target field here is named providerPresenter, whereas the dialog and activity
		// injectors use presenterProvider.
		targetInstance.providerPresenter = providerPresenterParam;
	}

	public static void setProfileDependency(ScheduleFragment targetInstance,
			final SnackbarHelper profileParam) {
		targetInstance.snackbarDelegate = profileParam;
	}

	public static void setSettingsDependency(ScheduleFragment targetInstance,
			final StudentsSpinnerAdapter settingsParam) {
		targetInstance.studentsSpinnerAdapter = settingsParam;
	}

	public static void setCallbackDependency(ScheduleFragment targetInstance,
			final DispatchingAndroidInjector callbackParam) {
		// The DispatchingAndroidInjector is raw-typed, so the compiler does not check its element
		// type against supportFragmentInjector.
		targetInstance.supportFragmentInjector = callbackParam;
	}

}
