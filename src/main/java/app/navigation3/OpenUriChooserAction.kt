/*
 * Screen that shows an app chooser to view an already parsed Uri, with no explicit MIME type set.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.net.Uri

data class OpenUriChooserAction(private val uri: Uri, private val title: String) : BaseScreen() {
    override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_VIEW).apply {
        data = uri
        // Grants the picked app read access to the URI.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }.run {
        Intent.createChooser(this, title)
    }

    override fun toString(): String = "OpenUriWithChooser(uri=$uri, title=$title)"
}
