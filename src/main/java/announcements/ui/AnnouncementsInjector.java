package announcements.ui;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tornetra.client.feature.announcements.presenter.AnnouncementsPresenter;
import com.tornetra.client.feature.announcements.view.AnnouncementsActivity;

import adapters.AnnouncementsAdapter;
import app.provider3.ScrollDelegate;
import app.snackbar.SnackbarHelper;
import ph.a_2;
import wb.h_2;

public abstract class AnnouncementsInjector {

    public static void injectStore(AnnouncementsActivity activity, AnnouncementsAdapter store) {
        activity.adapter = store;
    }

    public static void injectLayoutManager(AnnouncementsActivity activity, LinearLayoutManager layoutManager) {
        activity.layoutManager = layoutManager;
    }

    public static void injectNavigator(AnnouncementsActivity activity, h_2 messageNavigator) {
        activity.navigator = messageNavigator;
    }

    public static void injectPresenter(AnnouncementsActivity activity, AnnouncementsPresenter presenter) {
        activity.presenter = presenter;
    }

    public static void injectInteractor(AnnouncementsActivity activity, a_2 injector) {
        activity.interactor = injector;
    }

    /**
     * Parameter names here do not match the field types; the field assigned is what counts.
     */
    public static void injectRouter(AnnouncementsActivity activity, ScrollDelegate router) {
        activity.scrollDelegate = router;
    }

    public static void injectMessageNavigator(AnnouncementsActivity activity, SnackbarHelper messageNavigator) {
        activity.snackbarHelper = messageNavigator;
    }
}
