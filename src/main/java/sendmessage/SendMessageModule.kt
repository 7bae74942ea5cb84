/*
 * Provides the send-message screen's dependencies to Dagger. These are an error handler that turns
 * a FlaggedException into one error line, the uploaded-file adapter, analytics, a snackbar, and
 * the MessageState read from the launching intent. It also provides a navigator that maps screens
 * to activity intents. Every provider sits in the companion object, and four of the six take the
 * SendMessageActivity instance.
 */
package sendmessage

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.errors.FlaggedException
import app.errors2.ErrorHandler
import app.errors2.ErrorResponseParser
import app.model.MessageState
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import app.navigation3.AnnouncementInfoScreen
import app.navigation3.MessageInfoAction
import app.navigation3.MessagesAction
import app.navigation3.ReceiversAction
import app.navigation3.ScreenNavigator
import app.navigation3.SuccessMarker
import repository.ResourceRepository
import app.upload.ui.UploadedFileAdapter
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import app.ui.util.toWeakReference
import com.tornetra.client.R
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity
import com.tornetra.client.feature.receivers.view.ReceiversActivity
import com.tornetra.client.feature.sendmessage.view.SendMessageActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides

/**
 * The class is abstract, so Dagger never creates an instance of it and calls the companion's
 * providers instead.
 */
@Module
@Suppress("TooManyFunctions")
abstract class SendMessageModule {

    companion object {

        /**
         * Each call builds a new ErrorHandler and registers the FlaggedException handler on it;
         * the lambda checks the type again before reading the three flags.
         */
        @Provides
        fun provideErrorHandler(
            httpErrorCodeParser: ErrorResponseParser,
            resourceRepository: ResourceRepository
        ): ErrorHandler = ErrorHandler(httpErrorCodeParser, resourceRepository).apply {
            // Lists the empty fields of a message in one error text
            registerHandler(FlaggedException::class.java) { throwable ->
                if (throwable is FlaggedException) {
                    // Collects one resource string for each flag that is set, separated by ", ".
                    // Example: if retryable and cancelable are set but silent is not, no comma
                    // goes before the first part because the builder is still empty, giving
                    // "<empty_subject>, <empty_text>".
                    val builder = StringBuilder()
                    if (throwable.silent) {
                        builder.append(resourceRepository.getString(R.string.empty_user))
                    }
                    if (throwable.retryable) {
                        builder.append(if (builder.isNotEmpty()) ", " else "")
                        builder.append(resourceRepository.getString(R.string.empty_subject))
                    }
                    if (throwable.cancelable) {
                        builder.append(if (builder.isNotEmpty()) ", " else "")
                        builder.append(resourceRepository.getString(R.string.empty_text))
                    }
                    // If viewRef is null or its view has been cleared, nothing is shown. If no
                    // flag is set, the message is the arg_exception string followed by a single
                    // space.
                    viewRef?.get()?.showMessage(
                        MessageType.ERROR,
                        resourceRepository.getString(R.string.arg_exception) + " " + builder
                    )
                }
            }
        }

        @Provides
        fun provideSendMessageHelper(activity: SendMessageActivity): UploadedFileAdapter = UploadedFileAdapter(activity)

        @Provides
        fun provideAnalytics(analytics: FirebaseAnalytics): EventListener = FirebaseAnalyticsTracker(analytics)

        /**
         * Navigation commands on this screen go to SendMessageNavigator, which opens activities
         * only.
         */
        @Provides
        fun provideNavigator(activity: SendMessageActivity): Navigator = SendMessageNavigator(activity)

        /**
         * Falls back to MessageState.NewMessageState when the intent, its extras or the
         * "BUNDLE_SEND_MESSAGE_TYPE" entry is missing or not a MessageState.
         */
        @Provides
        fun provideState(activity: SendMessageActivity): MessageState =
            activity.intent?.extras?.getSerializable("BUNDLE_SEND_MESSAGE_TYPE") as? MessageState
                ?: MessageState.NewMessageState

        /**
         * The helper holds the activity through a weak reference rather than a strong one.
         */
        @Provides
        fun provideSnackbar(activity: SendMessageActivity): SnackbarHelper = SnackbarHelper(activity.toWeakReference<Activity>())
    }
}

/**
 * Opens each supported screen as a new activity; any screen that no branch of the when matches
 * yields null.
 */
private class SendMessageNavigator(activity: SendMessageActivity) : ScreenNavigator(activity, 0){
    override fun createActivityIntent(screen: Screen): Intent? {
        return when(screen){
            is MessageInfoAction -> Intent(activity, MessageInfoActivity::class.java).apply {
                putExtra("BUNDLE_MESSAGE_ID", screen.messageId)
                putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", screen.messageFolderType)
            }
            is ReceiversAction -> Intent(activity, ReceiversActivity::class.java)
            is AnnouncementInfoScreen -> Intent(activity, AnnouncementInfoActivity::class.java).apply {
                putExtra("BUNDLE_ANNOUNCEMENT_ID", screen.announcementId)
            }
            is MessagesAction -> screen.createIntent(activity)
            is SuccessMarker -> Intent(activity, MainActivity::class.java).apply {
                putExtra("FLAG_TO_UPDATES", true)
                // Combining CLEAR_TASK with NEW_TASK finishes every activity in the current task,
                // this one included, and starts MainActivity as the root of a fresh task, so Back
                // does not return here.
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            else -> null
        }
    }

    /**
     * No screen maps to a fragment, so only activity screens can be reached through this
     * navigator.
     */
    override fun createFragment(screen: Screen): Fragment? = null
}
