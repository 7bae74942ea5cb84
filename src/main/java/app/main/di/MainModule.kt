/*
 * Supplies the main activity's objects to Dagger: an analytics tracker wrapping FirebaseAnalytics,
 * a navigator bound to mainFragmentsContainer, a snackbar helper, a comment bubble renderer and
 * the screen size. The display size is built in two steps: the default display comes from the
 * activity's window manager, then its size is copied into a Point.
 */
package app.main.di

import android.graphics.Point
import android.view.Display
import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.ui.util.toWeakReference
import app.snackbar.SnackbarHelper
import app.comments.CommentBubbleRenderer
import com.tornetra.client.feature.main.view.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import app.main.MainNavigator
import com.tornetra.client.R
import com.github.terrakok.cicerone.Navigator
import dagger.Module
import dagger.Provides

/**
 * Модуль даггера для главной активити
 */
@Module
abstract class MainModule {

    /**
     * The provider functions sit in the companion because the module class is abstract and is
     * never instantiated.
     */
    companion object {

        /**
         * Предоставить трекер аналитики
         *
         * @param analytics Фабаерный аналитика
         * @return Трекер сообытий
         */
        @Provides
        fun createAnalyticsTracker(
                analytics: FirebaseAnalytics): EventListener =
                FirebaseAnalyticsTracker(analytics)

        /**
         * The navigator shows the main screen's sections in the activity's fragment container.
         */
        @Provides
        fun createMainNavigator(activity: MainActivity): Navigator = MainNavigator(
                activity, R.id.mainFragmentsContainer)

        @Provides
        fun provideDisplaySize(display: Display): Point {
            val size = Point()
            display.getSize(size)
            return size
        }

        /**
         * SnackbarHelper gets only a weak reference to the activity, made by toWeakReference.
         */
        @Provides
        fun createActivityController(activity: MainActivity): SnackbarHelper =
                SnackbarHelper(activity.toWeakReference())

        @Provides
        fun createActivityHelper(activity: MainActivity): CommentBubbleRenderer =
                CommentBubbleRenderer(activity)

        @Provides
        fun provideDefaultDisplay(activity: MainActivity): Display =
                activity.windowManager.defaultDisplay
    }
}
