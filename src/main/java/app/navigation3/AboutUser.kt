/*
 * Opens the user profile activity, passing userID as a string extra.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import com.tornetra.client.feature.aboutUser.view.AboutUserActivity

/** Переход на экран пользователя. */
data class AboutUser(
    val userID: String = "",
) : BaseScreen() {
    /**
     * The receiving activity must read this same fully qualified key.
     */
    override fun createIntent(context: Context): Intent = Intent(context, AboutUserActivity::class.java).apply {
        putExtra("com.tornetra.client.feature.aboutUser.view.bundle.user_id", userID)
    }
}
