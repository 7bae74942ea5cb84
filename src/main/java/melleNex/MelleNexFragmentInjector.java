/*
 * Static setters that assign MelleNexFragment fields directly, one method per field, with no
 * checks. Some method names differ from the fields they set: injectInteractor sets adapter,
 * injectErrorHandler sets presenterProvider, and injectNavigator sets snackbarDelegate.
 */
package melleNex;

import app.snackbar.SnackbarHelper;

import app.ui.grades.LessonsAdapter;

import com.tornetra.client.feature.melleNex.presenter.MelleNexPresenter;
import com.tornetra.client.feature.melleNex.view.MelleNexFragment;

import provider.PresenterProvider;

public abstract class MelleNexFragmentInjector {
  public static void injectInteractor(MelleNexFragment instance, LessonsAdapter interactor) {
    instance.adapter = interactor;
  }

  public static void injectPresenter(MelleNexFragment instance, MelleNexPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Despite its name, this assigns the PresenterProvider, not an error handler.
   */
  public static void injectErrorHandler(MelleNexFragment instance,
      PresenterProvider presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * Assigns the SnackbarHelper to snackbarDelegate.
   */
  public static void injectNavigator(MelleNexFragment instance,
      SnackbarHelper snackbarDelegate) {
    instance.snackbarDelegate = snackbarDelegate;
  }
}
