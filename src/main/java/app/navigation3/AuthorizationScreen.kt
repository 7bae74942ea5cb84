/*
 * Singleton screen that opens the authorization activity.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import com.tornetra.client.feature.authorization.view.AuthorizationActivity

/** Переход на авторизацию. */
object AuthorizationScreen : BaseScreen() {
    override fun createIntent(context: Context): Intent = Intent(context, AuthorizationActivity::class.java).apply {
        // Clearing the task leaves authorization as the only activity, so Back cannot return to
        // earlier screens.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
    }
}
