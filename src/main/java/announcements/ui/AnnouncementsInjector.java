/*
 * Assigns dependencies straight into fields of an AnnouncementsActivity, with one static method
 * per field. Each method writes a different field and reads nothing. The calls can therefore run
 * in any order, and a repeated call replaces the earlier value.
 */
package announcements.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter;
import com.tornetra.client.feature.announcements.view.AnnouncementsActivity;

import app.announcements.AnnouncementsAdapter;
import app.provider3.ScrollDelegate;
import app.snackbar.SnackbarHelper;
import javax.inject.Provider;
import com.github.terrakok.cicerone.Navigator;

public abstract class AnnouncementsInjector {

    public static void injectStore(AnnouncementsActivity activity, AnnouncementsAdapter store) {
        activity.adapter = store;
    }

    public static void injectLayoutManager(AnnouncementsActivity activity, LinearLayoutManager layoutManager) {
        activity.layoutManager = layoutManager;
    }

    public static void injectNavigator(AnnouncementsActivity activity, Navigator messageNavigator) {
        activity.navigator = messageNavigator;
    }

    public static void injectPresenter(AnnouncementsActivity activity, AnnouncementsPresenter presenter) {
        activity.presenter = presenter;
    }

    /**
     * Stores the Provider object itself rather than a value from it, so injection creates no
     * instance.
     */
    public static void injectInteractor(AnnouncementsActivity activity, Provider injector) {
        activity.providerPresenter = injector;
    }

    /**
     * Fills the activity's scrollDelegate field from the ScrollDelegate argument.
     */
    public static void injectRouter(AnnouncementsActivity activity, ScrollDelegate router) {
        activity.scrollDelegate = router;
    }

    /**
     * Fills snackbarDelegate from the SnackbarHelper argument.
     */
    public static void injectMessageNavigator(AnnouncementsActivity activity, SnackbarHelper messageNavigator) {
        activity.snackbarDelegate = messageNavigator;
    }
}
