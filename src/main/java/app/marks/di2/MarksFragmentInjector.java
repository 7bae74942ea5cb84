/*
 * Static setters that write dependencies straight into MarksFragment's fields, one field per
 * method. They can run only after the fragment exists, and each simply overwrites whatever the
 * field held.
 */
package app.marks.di2;

import app.snackbar.SnackbarHelper;
import app.ui.pager.GradesPagerAdapter;

import com.tornetra.client.feature.marks.presenter.MarksPresenter;
import com.tornetra.client.feature.marks.view.MarksFragment;

import com.github.terrakok.cicerone.Navigator;

import dagger.android.DispatchingAndroidInjector;

import provider.PresenterProvider;

public abstract class MarksFragmentInjector {
    public static void injectPresenter(MarksFragment fragment, MarksPresenter presenter) {
        fragment.presenter = presenter;
    }

    /**
     * Go by the field set, not the method name: injectMarksSource fills supportFragmentInjector,
     * injectRouter fills snackbarDelegate, injectInteractor fills adapter and injectNavigator
     * fills statusDelegate.
     */
    public static void injectMarksSource(MarksFragment fragment, DispatchingAndroidInjector marksSource) {
        fragment.supportFragmentInjector = marksSource;
    }

    public static void injectRouter(MarksFragment fragment, SnackbarHelper tracker) {
        fragment.snackbarDelegate = tracker;
    }

    public static void injectInteractor(MarksFragment fragment, GradesPagerAdapter logout) {
        fragment.adapter = logout;
    }

    public static void injectNavigator(MarksFragment fragment, Navigator resources) {
        fragment.statusDelegate = resources;
    }

    public static void injectResultsHolder(MarksFragment fragment, PresenterProvider resultProviderPresenter) {
        fragment.providerPresenter = resultProviderPresenter;
    }
}
