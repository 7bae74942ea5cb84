/*
 * Provides the receivers screen's dependencies: a navigator, a snackbar helper, a Firebase
 * analytics tracker and a message source built from the activity. The router opens other screens
 * only as activities. Each intent carries the screen's identifiers as extras under fixed string
 * keys, which the opened activity has to read with the same keys. Fragment creation always returns
 * null.
 */
package app.receivers.di

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.groups.IndexCalculator
import app.navigation3.AnnouncementInfoScreen
import app.navigation3.MessageInfoAction
import app.navigation3.ScreenNavigator
import app.navigation3.SuccessMarker
import userlist.adapters.MessageSource
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import app.snackbar.SnackbarHelper
import app.ui.util.toWeakReference
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity
import com.tornetra.client.feature.receivers.view.ReceiversActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides

@Module
abstract class ReceiversModule {

    @Module
    companion object {
        @Provides
        fun createRouter(activity: ReceiversActivity): Navigator {
            return ReceiversRouter(activity)
        }

        @Provides
        fun createReceiversHelper(activity: ReceiversActivity): SnackbarHelper {
            // The helper gets a weak reference, so it does not keep the activity alive on its own.
            return SnackbarHelper(activity.toWeakReference<Activity>())
        }

        @Provides
        fun createAnalytics(analytics: FirebaseAnalytics): EventListener {
            return FirebaseAnalyticsTracker(analytics)
        }

        @Provides
        fun createReceiverAdapter(
            activity: ReceiversActivity,
            receiverAdapterDelegate: IndexCalculator
        ): MessageSource {
            return MessageSource(receiverAdapterDelegate, activity)
        }


        class ReceiversRouter(
            activity: ReceiversActivity
        ) : ScreenNavigator(activity, 0) {
            /**
             * Message screens pass both the message id and the folder type. Announcement screens
             * pass only the announcement id.
             */
            override fun createActivityIntent(screen: Screen): Intent? {
                return when (screen) {
                    is MessageInfoAction -> Intent(
                        activity,
                        MessageInfoActivity::class.java
                    ).also {
                        it.putExtra(
                            "BUNDLE_MESSAGE_ID",
                            screen.messageId
                        )
                        it.putExtra(
                            "BUNDLE_MESSAGE_FOLDER_TYPE",
                            screen.messageFolderType
                        )
                    }
                    is AnnouncementInfoScreen -> Intent(
                        activity,
                        AnnouncementInfoActivity::class.java
                    ).also {
                        it.putExtra(
                            "BUNDLE_ANNOUNCEMENT_ID",
                            screen.announcementId
                        )
                    }
                    is SuccessMarker -> Intent(activity, MainActivity::class.java).also {
                        it.putExtra("FLAG_TO_UPDATES", true)
                        it.addFlags(
                            Intent.FLAG_ACTIVITY_NEW_TASK or
                                    Intent.FLAG_ACTIVITY_CLEAR_TASK
                        )
                    }
                    else -> null
                }
            }

            /**
             * This router never supplies fragments.
             */
            override fun createFragment(screen: Screen): Fragment? {
                return null
            }
        }
    }
}
