/*
 * Provides the splash activity's navigator, a ScreenRouter over that activity, and a
 * Firebase-backed analytics listener.
 */
package app.splash.di

import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.navigation.ScreenRouter
import com.github.terrakok.cicerone.Navigator
import com.tornetra.client.feature.splash.view.SplashActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides

@Module
class SplashModule {

    @Provides
    fun createRouter(activity: SplashActivity): Navigator {
        return ScreenRouter(activity, 0)
    }

    @Provides
    fun createAnalytics(analytics: FirebaseAnalytics): EventListener {
        return FirebaseAnalyticsTracker(analytics)
    }
}
