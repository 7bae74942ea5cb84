/*
 * Screen that opens a URL in the default ACTION_VIEW handler, with no chooser.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.net.Uri

data class OpenUrlAction(val url: String) : BaseScreen() {
    override fun createIntent(context: Context): Intent {
        // Uri.parse does not validate the url string.
        return Intent(Intent.ACTION_VIEW, Uri.parse(url))
    }

    override fun toString(): String = "OpenUrl(url=$url)"
}
