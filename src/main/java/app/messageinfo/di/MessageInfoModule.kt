/*
 * Dagger bindings for the message detail screen, kept in a companion object of an abstract module.
 * The MessageInfoActivity supplies everything here: a weakly held snackbar helper, a file adapter,
 * and the message id and folder type read back from its launch intent. The navigator turns screens
 * into activity intents for composing a message, opening another message or an announcement,
 * viewing a URL externally, or returning to the main activity after success. The MessageInfoAction
 * branch writes the same extra keys the id and folder-type providers read, so a message opened
 * from here can build its own graph.
 */
package app.messageinfo.di

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.navigation3.AnnouncementInfoScreen
import app.navigation3.MessageInfoAction
import app.navigation3.OpenUrlAction
import app.navigation3.ScreenNavigator
import app.navigation3.SendMessageAction
import app.navigation3.SuccessMarker
import app.snackbar.SnackbarHelper
import app.ui.files.FileAdapter
import app.ui.util.toWeakReference
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity
import com.google.firebase.analytics.FirebaseAnalytics
import message.MessageFolderType
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import dagger.Module
import dagger.Provides

@Module
abstract class MessageInfoModule {

    @Module
    companion object MessageInfoProviders {

        /**
         * The weak reference means this helper alone does not keep the activity reachable.
         */
        @Provides
        fun provideRouter(activity: MessageInfoActivity) = SnackbarHelper(activity.toWeakReference())

        @Provides
        fun provideNavigator(activity: MessageInfoActivity): Navigator =
            MessageInfoNavigator(
                activity
            )

        /**
         * Passes 0 to ScreenNavigator, and createFragment returns null for every screen, so
         * navigation here always goes through activity intents.
         */
        class MessageInfoNavigator(activity: MessageInfoActivity) :
            ScreenNavigator(activity, 0) {

            override fun createFragment(screen: Screen): Fragment? = null

            // Any screen type not listed yields null.
            override fun createActivityIntent(screen: Screen) =
                when (screen) {
                    is SendMessageAction -> Intent(
                        activity,
                        SendMessageActivity::class.java
                    ).apply {
                        putExtra("BUNDLE_SEND_MESSAGE_TYPE", screen.sendMessageType)
                    }
                    is MessageInfoAction -> Intent(
                        activity,
                        MessageInfoActivity::class.java
                    ).apply {
                        // These keys match provideMessageId and provideFolderType below, which
                        // read them when the new MessageInfoActivity is injected.
                        putExtra("BUNDLE_MESSAGE_ID", screen.messageId)
                        putExtra(
                            "BUNDLE_MESSAGE_FOLDER_TYPE",
                            screen.messageFolderType
                        )
                    }
                    is AnnouncementInfoScreen ->
                        Intent(activity, AnnouncementInfoActivity::class.java).apply {
                            putExtra(
                                "BUNDLE_ANNOUNCEMENT_ID",
                                screen.announcementId
                            )
                        }
                    is OpenUrlAction -> Intent(Intent.ACTION_VIEW, Uri.parse(screen.url))
                    is SuccessMarker ->
                        Intent(activity, MainActivity::class.java).apply {
                            // A boolean extra set to true for MainActivity on the success path.
                            putExtra("FLAG_TO_UPDATES", true)
                            // CLEAR_TASK together with NEW_TASK clears the current task's
                            // activities, this one included, and starts MainActivity as the root
                            // of a fresh task.
                            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                        }
                    else -> null
                }
        }

        /**
         * Supplies a FileAdapter built on the activity.
         */
        @Provides
        fun provideView(activity: MessageInfoActivity): FileAdapter =
            FileAdapter(
                activity
            )

        /**
         * The result is null when the intent, its extras or the key are missing, or when the
         * stored value is not a MessageFolderType.
         */
        @Provides
        fun provideFolderType(activity: MessageInfoActivity): MessageFolderType? =
            (activity.intent?.extras?.getSerializable("BUNDLE_MESSAGE_FOLDER_TYPE") as? MessageFolderType)

        /**
         * The result is null when there is no intent, no extras or no string under this key.
         */
        @Provides
        fun provideMessageId(activity: MessageInfoActivity): String? =
            activity.intent?.extras?.getString("BUNDLE_MESSAGE_ID")


        @Provides
        fun provideAnalytics(analytics: FirebaseAnalytics): EventListener =
            FirebaseAnalyticsTracker(analytics)
    }
}
