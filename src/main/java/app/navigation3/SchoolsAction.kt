/*
 * Singleton screen that opens SchoolsActivity with no extras or flags, holding no state.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import com.tornetra.client.feature.schools.view.SchoolsActivity

object SchoolsAction : BaseScreen() {
    override fun createIntent(context: Context): Intent {
        return Intent(context, SchoolsActivity::class.java)
    }
}
