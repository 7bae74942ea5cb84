package solretix.di

import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.errors2.ErrorHandler
import app.errors2.ErrorResponseParser
import app.navigation2.MainNavigator
import app.snackbar.SnackbarHelper
import app.ui.util.toWeakReference
import com.github.terrakok.cicerone.Navigator
import com.google.firebase.analytics.FirebaseAnalytics
import com.tornetra.client.feature.solretix.view.SolreTixActivity
import repository.ResourceRepository

/** What the state sign-in screen ([SolreTixActivity]) is given. */
class AppModule {

    /**
     * Each call wraps the given analytics instance in a new tracker.
     */
    fun eventListener(analytics: FirebaseAnalytics): EventListener = FirebaseAnalyticsTracker(analytics)

    // The activity is held weakly, so the helper does not keep it alive.
    fun snackbarHelper(activity: SolreTixActivity): SnackbarHelper = SnackbarHelper(activity.toWeakReference())

    /** Signed in, the screen opens the main screen. */
    fun authNavigator(activity: SolreTixActivity): Navigator = MainNavigator(activity, 0)

    /**
     * A new handler on each call; it reads errors through the parser and takes its texts from the
     * resource repository.
     */
    fun authErrorHandler(
        errorResponseParser: ErrorResponseParser,
        resourceRepository: ResourceRepository
    ): ErrorHandler = ErrorHandler(errorResponseParser, resourceRepository)
}
