/*
 * Builds the schools screen's collaborators: an adapter around a listener from a Provider, a
 * Firebase-backed event tracker, and a navigator and snackbar helper tied to the SchoolsActivity.
 */
package app.di.services

import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import com.github.terrakok.cicerone.Navigator
import app.routing.ActivityNavigator
import app.schools.SchoolsAdapter
import app.schools.TwoStringListener
import app.snackbar.SnackbarHelper
import app.ui.util.toWeakReference
import com.tornetra.client.feature.schools.view.SchoolsActivity
import com.google.firebase.analytics.FirebaseAnalytics

class SchoolsModule {
    fun provideSchoolsPresenter(presenter: javax.inject.Provider<TwoStringListener>): SchoolsAdapter {
        // The Provider is asked once per call, so each adapter built here holds the single
        // listener returned at that moment.
        return SchoolsAdapter(presenter.get())
    }

    fun provideAnalyticsTracker(analytics: FirebaseAnalytics): EventListener {
        return FirebaseAnalyticsTracker(analytics)
    }

    fun provideNavigator(activity: SchoolsActivity): Navigator {
        return ActivityNavigator(activity, 0)
    }

    fun provideMessenger(activity: SchoolsActivity): SnackbarHelper {
        return SnackbarHelper(activity.toWeakReference())
    }
}
