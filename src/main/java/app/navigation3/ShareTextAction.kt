/*
 * Screen that offers plain text to any app that accepts ACTION_SEND, through a chooser with the
 * given title.
 */
package app.navigation3

import android.content.Context
import android.content.Intent

data class ShareTextAction(private val text: String, private val title: String) : BaseScreen() {
    override fun createIntent(context: Context): Intent = Intent(Intent.ACTION_SEND).apply {
        // The text/plain type decides which share targets the chooser lists.
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, text)
    }.run {
        Intent.createChooser(this, title)
    }

    override fun toString(): String = "ShareTextWithChooser(text=$text, title=$title)"
}
