/*
 * Static setters that write dependencies straight into a WelrofenFragment's fields, one field per
 * method, with no checks on the values. They hold no state, and calling one again simply
 * overwrites the earlier value.
 */
package app.welrofen.viewstate;

import provider.PresenterProvider;
import app.snackbar.SnackbarHelper;
import com.tornetra.client.feature.welrofen.presenter.WelrofenPresenter;
import com.tornetra.client.feature.welrofen.view.WelrofenFragment;

public abstract class WelrofenFragmentInjector {

    public static void injectPresenter(WelrofenFragment fragment, WelrofenPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void injectRouter(WelrofenFragment fragment, PresenterProvider presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }

    public static void injectCallback(WelrofenFragment fragment, SnackbarHelper snackbarHelper) {
        fragment.snackbarHelper = snackbarHelper;
    }
}
