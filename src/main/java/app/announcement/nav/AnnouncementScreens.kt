/*
 * Supplies, through Dagger, what the announcement info screen depends on: the announcement id from
 * the launching intent, a FileAdapter, a Firebase-backed event listener, a SnackbarHelper and a
 * Navigator. The navigator is AnnouncementScreenRouter, which turns navigation screens into
 * activity intents only, so every transition from this screen starts another activity or an
 * external viewer.
 */
package app.announcement.nav

import android.content.Intent
import androidx.fragment.app.Fragment
import app.analytics.EventListener
import app.analytics.FirebaseAnalyticsTracker
import app.navigation3.AnnouncementInfoScreen
import app.navigation3.MessageInfoAction
import app.navigation3.OpenUrlAction
import app.navigation3.ScreenNavigator
import app.navigation3.SuccessMarker
import com.github.terrakok.cicerone.Navigator
import com.github.terrakok.cicerone.Screen
import app.snackbar.SnackbarHelper
import app.ui.files.FileAdapter
import app.ui.util.toWeakReference
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity
import com.tornetra.client.feature.main.view.MainActivity
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.Module
import dagger.Provides

@Module
abstract class AnnouncementScreens {
  @Module
  companion object {

    @Provides
    fun getAnnouncementId(activity: AnnouncementInfoActivity): String {
      // requireNotNull throws IllegalArgumentException if the intent, its extras or the string is
      // absent; the key matches the one the AnnouncementInfoScreen branch below writes, so an
      // announcement opened through this router carries it.
      return requireNotNull(activity.intent?.extras?.getString("BUNDLE_ANNOUNCEMENT_ID")) { "AnnouncementViewModel.id not found" }
    }

    @Provides
    fun createAnnouncementViewModel(activity: AnnouncementInfoActivity): FileAdapter {
      return FileAdapter(activity)
    }

    @Provides
    fun createAnalyticsTracker(analytics : FirebaseAnalytics): EventListener {
      return FirebaseAnalyticsTracker(analytics)
    }

    @Provides
    fun createScreenRouter(activity: AnnouncementInfoActivity): Navigator {
      return AnnouncementScreenRouter(activity)
    }

    @Provides
    fun createAnnouncementStore(activity: AnnouncementInfoActivity): SnackbarHelper {
      return SnackbarHelper(activity.toWeakReference())
    }

    class AnnouncementScreenRouter(activity: AnnouncementInfoActivity) : ScreenNavigator(activity, 0) {

      override fun createFragment(screen : Screen): Fragment? {
        // No screen maps to a fragment here, so every destination has to be resolved by
        // createActivityIntent.
        return null
      }

      override fun createActivityIntent(screen : Screen): Intent? {
        val intent : Intent? = when (screen) {
          is MessageInfoAction -> android.content.Intent(activity, com.tornetra.client.feature.messageinfo.view.MessageInfoActivity::class.java).apply {
            putExtra("BUNDLE_MESSAGE_ID", screen.messageId)
            putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", screen.messageFolderType)
          }
          is AnnouncementInfoScreen   -> android.content.Intent(activity, com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity::class.java).apply {
            putExtra("BUNDLE_ANNOUNCEMENT_ID", screen.announcementId)
          }
          is OpenUrlAction            -> android.content.Intent(Intent.ACTION_VIEW, android.net.Uri.parse(screen.url))
          is SuccessMarker            -> android.content.Intent(activity, MainActivity::class.java).apply {
            putExtra("FLAG_TO_UPDATES", true)
            // Together these flags clear the current task and start MainActivity as its new root,
            // so back does not return to this screen.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
          }
          else               -> return null
        }
        return intent
      }
    }

  }

}
