package intents

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Lets the user pick an app to open a downloaded file ([fileUri], of MIME type [fileType]); the
 * chooser is titled [chooserTitle].
 */
class FileChooserIntent(
    private val fileUri: String,
    private val fileType: String,
    private val chooserTitle: String
) {

    fun create(context: Context): Intent {
        val viewIntent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(Uri.parse(fileUri), fileType.ifEmpty { "*/*" })
            // Lets the chosen app read the content URI without holding a permission of its own.
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        return Intent.createChooser(viewIntent, chooserTitle)
    }
}
