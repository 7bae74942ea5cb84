package app.announcements.di

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.announcements.AnnouncementsView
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

abstract class AnnouncementsModule {

    companion object AnnouncementsProviders {

        /**
         * A weak reference lets the activity be collected after it is destroyed even while the
         * helper is still held.
         */
        fun provideRouter(activity: AnnouncementsActivity) = SnackbarHelper(activity.toWeakReference())

        fun provideNavigator(activity: AnnouncementsActivity): Navigator =
            AnnouncementsNavigator(activity)


        /**
         * Screens open only as activities. createFragment always returns null, and any screen
         * other than AnnouncementInfoScreen gives no intent.
         */
        class AnnouncementsNavigator(private val activity: AnnouncementsActivity) :
            ScreenNavigator(activity, 0) {
            override fun createFragment(screen: Screen): Fragment? = null

            override fun createActivityIntent(screen: Screen): Intent? =
                when (screen) {
                    is AnnouncementInfoScreen -> {
                        Intent(
                            activity,
                            AnnouncementInfoActivity::class.java
                        )
                            .apply {
                                // The key has to match what AnnouncementInfoActivity reads.
                                // MessageInfoModule writes the same string.
                                putExtra(
                                    "BUNDLE_ANNOUNCEMENT_ID",
                                    screen.announcementId
                                )
                            }
                    }
                    else -> null
                }
        }

        fun providePresenter(activity: AnnouncementsActivity) = ScrollDelegate(activity)

        /**
         * The activity itself serves as the view, so it lives as long as the activity does.
         */
        fun provideView(activity: AnnouncementsActivity): AnnouncementsView = activity

    fun provideLayoutManager(
        activity: AnnouncementsActivity
    ) = LinearLayoutManager(activity)

    fun provideAnalytics(analytics: FirebaseAnalytics): EventListener =
        FirebaseAnalyticsTracker(analytics)
    }
}
