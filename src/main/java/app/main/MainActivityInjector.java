/*
 * Static setters that assign MainActivity's injected fields one at a time. Each writes its
 * argument straight into a field with no null check, so a later call overwrites an earlier value.
 */
package app.main;

import com.tornetra.client.feature.main.presenter.MainPresenter;
import com.tornetra.client.feature.main.view.MainActivity;

import app.snackbar.SnackbarHelper;

import provider.PresenterProvider;

import com.github.terrakok.cicerone.Navigator;

public abstract class MainActivityInjector {
  /**
   * The parameter name does not match its type; a PresenterProvider is stored into
   * providerPresenter.
   */
  public static void injectLogger(MainActivity target, PresenterProvider logger) {
    target.providerPresenter = logger;
  }

  public static void injectNavigator(MainActivity target, Navigator navigator) {
    // The Navigator is stored in the field named navigationScreen.
    target.navigationScreen = navigator;
  }

  public static void injectPresenter(MainActivity target, MainPresenter presenter) {
    target.presenter = presenter;
  }

  public static void injectStorage(MainActivity target, SnackbarHelper storage) {
    target.snackbarDelegate = storage;
  }
}
