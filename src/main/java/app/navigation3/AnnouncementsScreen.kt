/*
 * Singleton screen that opens the announcements list activity with a plain intent, carrying no
 * extras or flags.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import com.tornetra.client.feature.announcements.view.AnnouncementsActivity

/** Переход на экран объявлений. */
object AnnouncementsScreen : BaseScreen() {
    override fun createIntent(context: Context): Intent = Intent(context, AnnouncementsActivity::class.java)
}
