/*
 * Singleton screen that opens ReceiversActivity with no extras or flags, holding no state of its
 * own.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import com.tornetra.client.feature.receivers.view.ReceiversActivity

object ReceiversAction : BaseScreen() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, ReceiversActivity::class.java)
    }
}
