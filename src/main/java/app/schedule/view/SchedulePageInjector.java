/*
 * Static setters that place dependencies into a SchedulePageFragment's public fields. Each method
 * writes exactly one field and performs no checks, so a null argument leaves that field null.
 */
package app.schedule.view;

import com.tornetra.client.feature.schedulePage.presenter.SchedulePagePresenter;
import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment;

import app.schedule.model.ScheduleAdapter;
import app.snackbar.SnackbarHelper;

import provider.PresenterProvider;

public abstract class SchedulePageInjector {
    /**
     * Sets fragment.adapter. Likewise, injectNavigator sets presenterProvider and
     * injectCoordinator sets snackbarDelegate, so check the body before relying on a method name.
     */
    public static void injectRouter(SchedulePageFragment fragment, ScheduleAdapter daySelectionView) {
        fragment.adapter = daySelectionView;
    }

    public static void injectPresenter(SchedulePageFragment fragment, SchedulePagePresenter schedulePagePresenter) {
        fragment.presenter = schedulePagePresenter;
    }

    public static void injectNavigator(SchedulePageFragment fragment, PresenterProvider presenterProvider) {
        fragment.presenterProvider = presenterProvider;
    }

    public static void injectCoordinator(SchedulePageFragment fragment, SnackbarHelper snackbarHelper) {
        fragment.snackbarDelegate = snackbarHelper;
    }
}
