/*
 * Dagger bindings for the announcements screen, all declared in a companion object so they work as
 * static providers on an abstract module. Each provider takes the AnnouncementsActivity from the
 * graph and builds something tied to it: a weakly holding snackbar helper, a navigator, a scroll
 * delegate, the activity itself as the view, a linear layout manager and a list adapter with a
 * diff callback. The analytics provider wraps FirebaseAnalytics as an EventListener. The navigator
 * opens only the announcement detail screen, as a separate activity carrying the announcement id.
 */
package app.announcements.di

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import announcements.ui.AnnouncementsView
import app.announcements.AnnouncementDiffCallback
import app.announcements.AnnouncementsAdapter
import app.navigation3.AnnouncementInfoScreen
import app.navigation3.ScreenNavigator
import app.provider3.ScrollDelegate
import app.snackbar.SnackbarHelper
import app.ui.util.toWeakReference
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity
import com.tornetra.client.feature.announcements.view.AnnouncementsActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import dagger.Module
import dagger.Provides

@Module
abstract class AnnouncementsModule {

    @Module
    companion object AnnouncementsProviders {

        /**
         * The activity is passed as a weak reference, so this helper alone does not keep a
         * finished activity from being garbage collected.
         */
        @Provides
        fun provideRouter(activity: AnnouncementsActivity) = SnackbarHelper(activity.toWeakReference())

        @Provides
        fun provideNavigator(activity: AnnouncementsActivity): Navigator =
            AnnouncementsNavigator(activity)


        /**
         * Passes 0 as the second ScreenNavigator argument and returns null from createFragment for
         * every screen, so screens are reached only through activity intents.
         */
        class AnnouncementsNavigator(activity: AnnouncementsActivity) :
            ScreenNavigator(activity, 0) {
            override fun createFragment(screen: Screen): Fragment? = null

            // Only AnnouncementInfoScreen maps to an intent; any other screen yields null.
            override fun createActivityIntent(screen: Screen): Intent? =
                when (screen) {
                    is AnnouncementInfoScreen -> {
                        Intent(
                            activity,
                            AnnouncementInfoActivity::class.java
                        )
                            .apply {
                                // The id travels under BUNDLE_ANNOUNCEMENT_ID, the same key the
                                // message detail navigator uses to open this activity.
                                putExtra(
                                    "BUNDLE_ANNOUNCEMENT_ID",
                                    screen.announcementId
                                )
                            }
                    }
                    else -> null
                }
        }

        @Provides
        fun providePresenter(activity: AnnouncementsActivity) = ScrollDelegate(activity)

        /**
         * Binds the activity as the AnnouncementsView, which compiles only because the activity
         * implements that interface.
         */
        @Provides
        fun provideView(activity: AnnouncementsActivity): AnnouncementsView = activity

    @Provides
    fun provideLayoutManager(
        activity: AnnouncementsActivity
    ) = LinearLayoutManager(activity)

    @Provides
    fun provideAnalytics(analytics: FirebaseAnalytics): EventListener =
        FirebaseAnalyticsTracker(analytics)

    /**
     * Each adapter gets its own AnnouncementDiffCallback instance.
     */
    @Provides
    fun provideAdapter(activity: AnnouncementsActivity) =
        AnnouncementsAdapter(activity, AnnouncementDiffCallback())
    }
}
