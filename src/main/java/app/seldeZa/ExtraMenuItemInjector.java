/*
 * Hands a presenter, a presenter provider, a clipboard helper and a snackbar helper to an
 * ExtraMenuItemFragment, assigning its public fields directly from static setters that may run in
 * any order.
 */
package app.seldeZa;

import app.core.ClipboardCopier;
import app.snackbar.SnackbarHelper;
import com.tornetra.client.feature.seldeZa.presenter.ExtraMenuItemPresenter;
import com.tornetra.client.feature.seldeZa.view.ExtraMenuItemFragment;
import provider.PresenterProvider;

public abstract class ExtraMenuItemInjector {

    public static void setInteractor(ExtraMenuItemFragment fragment, ClipboardCopier interactor) {
        // A repeated call overwrites the earlier value, and nothing here rejects null.
        fragment.clipboardDelegate = interactor;
    }

    public static void setPresenter(ExtraMenuItemFragment fragment, ExtraMenuItemPresenter presenter) {
        fragment.presenter = presenter;
    }

    public static void setErrorHandler(ExtraMenuItemFragment fragment, PresenterProvider errorHandler) {
        fragment.providerPresenter = errorHandler;
    }

    public static void setResourceProvider(ExtraMenuItemFragment fragment, SnackbarHelper resourceProvider) {
        fragment.snackbarDelegate = resourceProvider;
    }
}
