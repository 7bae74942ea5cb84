/*
 * Static member-injection helpers for FinalGradesFragment, each assigning one field on an existing
 * fragment instance. None of them checks its arguments, so a null fragment fails with a
 * NullPointerException.
 */
package finalgrades;

import app.core.ScreenPositionChecker;
import app.snackbar.SnackbarHelper;
import com.tornetra.client.feature.finalgrades.presenter.FinalGradesPresenter;
import com.tornetra.client.feature.finalgrades.view.FinalGradesFragment;
import provider.PresenterProvider;

public abstract class FinalGradesInjector {

    public static void injectPresenter(FinalGradesFragment instance, FinalGradesPresenter presenter) {
        instance.presenter = presenter;
    }

    /**
     * Writes providerPresenter, while the next two helpers write snackbarDelegate and
     * tooltipGravityDelegate, so match each call by its parameter type.
     */
    public static void injectRouter(FinalGradesFragment instance, PresenterProvider providerPresenter) {
        instance.providerPresenter = providerPresenter;
    }

    public static void injectDateFormatter(FinalGradesFragment instance, SnackbarHelper snackbarHelper) {
        instance.snackbarDelegate = snackbarHelper;
    }

    public static void injectResourceProvider(FinalGradesFragment instance, ScreenPositionChecker screenPositionChecker) {
        instance.tooltipGravityDelegate = screenPositionChecker;
    }
}
