/*
 * Turns navigation screens into activity intents for the screen navigator. Fragments are never
 * created here, so each screen is matched by type in createActivityIntent instead. Four screen
 * types get an intent built here with string-keyed extras and task-clearing flags; MainScreen
 * builds its own, and any other screen yields null.
 */
package app.navigation

import android.content.Intent
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity
import com.tornetra.client.feature.authorization.view.AuthorizationActivity
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.messageinfo.view.MessageInfoActivity
import app.navigation3.AnnouncementInfoScreen
import app.navigation3.AuthorizationScreen
import app.navigation3.MainScreen
import app.navigation3.MessageInfoAction
import app.navigation3.ScreenNavigator
import app.navigation3.SuccessMarker
import com.github.terrakok.cicerone.Screen

class ScreenRouter(
    activity: FragmentActivity,
    @IdRes containerId: Int
) : ScreenNavigator(activity, containerId) {

    /**
     * Returns null for every screen, so no screen is turned into a fragment here.
     */
    override fun createFragment(screen: Screen): Fragment? {
        return null
    }

    override fun createActivityIntent(screen: Screen): Intent? {
        return when (screen) {
            is AuthorizationScreen -> {
                // This branch and the three below it combine FLAG_ACTIVITY_NEW_TASK with
                // FLAG_ACTIVITY_CLEAR_TASK, so the target starts in a fresh task after any
                // existing task for it is cleared.
                Intent(activity, AuthorizationActivity::class.java).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }

            is MainScreen -> {
                // The screen creates its own intent, so its flags and extras are decided by
                // MainScreen, not here.
                screen.createIntent(activity)
            }

            is MessageInfoAction -> {
                Intent(activity, MessageInfoActivity::class.java).apply {
                    // The message id and folder type travel under these literal keys, so the
                    // receiving activity must read the same strings.
                    putExtra("BUNDLE_MESSAGE_ID", screen.messageId)
                    putExtra("BUNDLE_MESSAGE_FOLDER_TYPE", screen.messageFolderType)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }

            is AnnouncementInfoScreen -> {
                Intent(activity, AnnouncementInfoActivity::class.java).apply {
                    // The announcement id is passed under its own literal key.
                    putExtra("BUNDLE_ANNOUNCEMENT_ID", screen.announcementId)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }

            is SuccessMarker -> {
                Intent(activity, MainActivity::class.java).apply {
                    // The success marker opens MainActivity with this boolean extra set to true.
                    putExtra("FLAG_TO_UPDATES", true)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
            }

            else -> null
        }
    }
}
