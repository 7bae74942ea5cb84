/*
 * Screen that asks the user to pick an app to view the file at uriString as mimeType, under the
 * given title.
 */
package app.navigation3

import android.content.Context
import android.content.Intent
import android.net.Uri

data class OpenFileChooserAction(
    private val uriString: String,
    private val mimeType: String,
    private val title: String,
) : BaseScreen() {
    override fun createIntent(context: Context): Intent
    = Intent(Intent.ACTION_VIEW).apply {
        setDataAndType(Uri.parse(uriString), mimeType)
        // Lets the chosen app read a content URI it would otherwise have no access to.
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }.run {
        Intent.createChooser(this, title)
    }

    override fun toString(): String =
        "OpenUriFileWithChooser(uriString=$uriString, mimeType=$mimeType, title=$title)"
}
