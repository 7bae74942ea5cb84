/*
 * Factory methods that build services for the authorization screen: an error handler, an analytics
 * listener backed by FirebaseAnalytics, and helpers tied to AuthorizationActivity. The keyboard
 * and snackbar helpers receive the activity only through a weak reference. The navigator gets the
 * activity directly.
 */
package app.di2

import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.errors.ApiError
import app.errors2.ErrorHandler
import app.errors2.ErrorResponseParser
import app.groups.KeyboardHider
import com.github.terrakok.cicerone.Navigator
import app.navigation2.MainNavigator
import repository.ResourceRepository
import app.snackbar.SnackbarHelper
import app.ui.util.toWeakReference
import com.tornetra.client.feature.authorization.view.AuthorizationActivity
import com.google.firebase.analytics.FirebaseAnalytics

class ProvidersModule
{

    fun provideErrorHandler(
        httpErrorCodeParser: ErrorResponseParser,
        resourceRepository: ResourceRepository
    ) = ErrorHandler(httpErrorCodeParser, resourceRepository).apply {
        // An empty handler is registered for ApiError, so this handler builder adds nothing else
        // to the error handler.
        registerHandler(ApiError::class.java) {
            // ignored
        }
    }

    fun provideAnalytics(
        analytics: FirebaseAnalytics
    ): EventListener {
        return FirebaseAnalyticsTracker(analytics)
    }

    // Despite the method name, this returns a KeyboardHider that holds the activity weakly.
    fun provideAuthPresenter(activity: AuthorizationActivity): KeyboardHider = KeyboardHider(activity.toWeakReference())

    fun provideNavigator(activity: AuthorizationActivity): Navigator = MainNavigator(activity, 0)

    fun provideSnackbarHelper(activity: AuthorizationActivity): SnackbarHelper  = SnackbarHelper(activity.toWeakReference())


}
