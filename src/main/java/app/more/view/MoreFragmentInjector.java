/*
 * Static setters that copy injected objects straight into MoreFragment's fields, one field per
 * call, with no checks; the target field names differ from the parameter names, e.g.
 * injectNavigator fills adapter with a MenuItemAdapter.
 */
package app.more.view;

import ui.menu.MenuItemAdapter;

import com.tornetra.client.feature.more.presenter.MorePresenter;
import com.tornetra.client.feature.more.view.MoreFragment;

import app.snackbar.SnackbarHelper;

import provider.PresenterProvider;

public abstract class MoreFragmentInjector {
  public static void injectNavigator(MoreFragment instance,
      MenuItemAdapter navigator) {
    instance.adapter = navigator;
  }

  public static void injectPresenter(MoreFragment instance, MorePresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectDialogs(MoreFragment instance, PresenterProvider dialogs) {
    instance.providerPresenter = dialogs;
  }

  public static void injectRouter(MoreFragment instance, SnackbarHelper router) {
    instance.snackbarDelegate = router;
  }
}
