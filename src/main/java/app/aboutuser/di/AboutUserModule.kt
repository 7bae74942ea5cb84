/*
 * Dagger module that builds the about-user screen's dependencies from its AboutUserActivity. It
 * supplies the presenter data with the user id read from the launching intent, a Firebase-backed
 * event listener, a navigator and a snackbar helper. The navigator creates no fragments and only
 * turns OpenUrlAction screens into intents.
 */
package app.aboutuser.di

import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.navigation3.OpenUrlAction
import app.navigation3.ScreenNavigator
import app.snackbar.SnackbarHelper
import app.ui.util.toWeakReference
import com.tornetra.client.feature.aboutUser.presenter.AboutUserPresenter
import com.tornetra.client.feature.aboutUser.view.AboutUserActivity
import com.google.firebase.analytics.FirebaseAnalytics
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import dagger.Module
import dagger.Provides
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen

@Module
abstract class AboutUserModule {

    companion object {

        @Provides
        fun providePresenter(activity: AboutUserActivity) =
            AboutUserPresenter.Data(
                userID = activity.intent
                    .getStringExtra("com.tornetra.client.feature.aboutUser.view.bundle.user_id") ?: ""
            )

        @Provides
        fun provideAnalytics(analytics: FirebaseAnalytics): EventListener =
            FirebaseAnalyticsTracker(analytics)

        @Provides
        fun provideRouter(activity: AboutUserActivity): Navigator =
            AboutUserRouter(activity)

        @Provides
        fun provideClient(activity: AboutUserActivity): SnackbarHelper =
            SnackbarHelper(activity.toWeakReference())

    }

    class AboutUserRouter(activity: AboutUserActivity) : ScreenNavigator(activity, 0) {
        /**
         * No screen maps to a fragment here.
         */
        override fun createFragment(screen: Screen): Fragment? = null

        /**
         * An OpenUrlAction opens its url with an ACTION_VIEW intent; every other screen yields
         * null.
         */
        override fun createActivityIntent(screen: Screen): Intent? = when (screen) {
            is OpenUrlAction -> Intent(Intent.ACTION_VIEW, Uri.parse(screen.url))
            else -> null
        }
    }

}
