/*
 * Opens the announcement details activity for a single announcement id.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import com.tornetra.client.feature.announcementInfo.view.AnnouncementInfoActivity

/** Переход на экран объявления. */
data class AnnouncementInfoScreen(
    val announcementId: String,
) : BaseScreen() {
    /**
     * The id travels under the BUNDLE_ANNOUNCEMENT_ID key, which the receiving activity must read.
     */
    override fun createIntent(context: Context): Intent = Intent(context, AnnouncementInfoActivity::class.java).apply {
        putExtra("BUNDLE_ANNOUNCEMENT_ID", announcementId)
    }
}
