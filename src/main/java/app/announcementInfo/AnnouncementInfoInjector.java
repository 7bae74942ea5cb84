/*
 * Hands dependencies to an AnnouncementInfoActivity by writing them straight into its public
 * fields, with one static setter per field. The class is abstract and has only static methods, so
 * no instance is needed. The setters don't depend on each other, so they may run in any order, and
 * a repeated call simply overwrites the earlier value.
 */
package app.announcementInfo;

import app.core.ClipboardCopier;
import app.snackbar.SnackbarHelper;
import app.ui.files.FileAdapter;
import com.tornetra.client.feature.announcementInfo.presenter.AnnouncementInfoPresenter;
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity;
import provider.PresenterProvider;
import com.github.terrakok.cicerone.Navigator;

public abstract class AnnouncementInfoInjector {

    public static void setInteractor(AnnouncementInfoActivity activity, ClipboardCopier interactor) {
        // No check is made here, so a null argument is stored as is.
        activity.clipboardDelegate = interactor;
    }

    public static void setRouter(AnnouncementInfoActivity activity, FileAdapter router) {
        activity.fileAdapter = router;
    }

    public static void setNavigator(AnnouncementInfoActivity activity, Navigator navigator) {
        activity.navigator = navigator;
    }

    public static void setPresenter(AnnouncementInfoActivity activity, AnnouncementInfoPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void setErrorHandler(AnnouncementInfoActivity activity, PresenterProvider errorHandler) {
        activity.presenterProvider = errorHandler;
    }

    public static void setResourceProvider(AnnouncementInfoActivity activity, SnackbarHelper resourceProvider) {
        activity.snackbarDelegate = resourceProvider;
    }
}
