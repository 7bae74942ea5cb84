/*
 * Supplies the messages screen's Dagger dependencies from a companion-object module: an analytics
 * listener over FirebaseAnalytics, plus a router, a pager adapter and a snackbar helper built from
 * the injected MessagesActivity. The router maps two message actions to activity intents and
 * leaves every other screen to the fallback in ScreenNavigator.
 */
package app.messages.di

import android.app.Activity
import android.content.Intent
import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.navigation3.MessageInfoAction
import app.navigation3.ScreenNavigator
import app.navigation3.SendMessageAction
import app.snackbar.SnackbarHelper
import app.ui.util.toWeakReference
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity
import com.tornetra.client.feature.messages.view.MessagesActivity
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides
import feature.messages.MessagesPagerAdapter

@Module
abstract class MessagesModule {
    @Module
    companion object Provider {
        @Provides
        fun provideAnalytics(analytics: FirebaseAnalytics): EventListener {
            return FirebaseAnalyticsTracker(analytics)
        }

        @Provides
        fun provideRouter(activity: MessagesActivity): Navigator {
            return MessagesRouter(activity)
        }

        @Provides
        fun provideMessagesNavigator(activity: MessagesActivity): MessagesPagerAdapter {
            return MessagesPagerAdapter(activity)
        }

        @Provides
        fun provideMessagesController(activity: MessagesActivity): SnackbarHelper =
            SnackbarHelper(activity.toWeakReference<Activity>())

        /**
         * Passes 0 as the container id; because createFragment returns null, forward and replace
         * return before any fragment transaction uses it.
         */
        private class MessagesRouter(
            private val messagesActivity: MessagesActivity,
        ) : ScreenNavigator(
            messagesActivity,
            0
        ) {

            // Returning null here is not a dead end: ScreenNavigator.resolveIntent then asks an
            // ActivityScreen for its own createIntent, so other activity screens still open.
            override fun createActivityIntent(screen: Screen) = when (screen) {
                is SendMessageAction -> {
                    Intent(messagesActivity, SendMessageActivity::class.java).apply {
                        // Extra keys are plain strings that the target activities must read with
                        // exactly the same spelling.
                        putExtra("BUNDLE_SEND_MESSAGE_TYPE", screen.sendMessageType)
                    }
                }

                is MessageInfoAction -> {
                    Intent(messagesActivity, MessageInfoActivity::class.java).apply {
                        putExtra("BUNDLE_MESSAGE_ID", screen.messageId)
                        putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", screen.messageFolderType)
                    }
                }

                else -> null
            }

            // Returning null makes fragment screens a no-op for this router.
            override fun createFragment(screen: Screen) = null
        }
    }
}
