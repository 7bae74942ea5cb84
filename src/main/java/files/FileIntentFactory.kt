package files

import android.content.Intent

/**
 * Intents for picking a file to attach.
 */
object FileIntentFactory {

    /** Any openable file, of any type. */
    fun createFileIntent(): Intent = Intent(Intent.ACTION_GET_CONTENT).apply {
        type = "*/*"
        // CATEGORY_OPENABLE limits the pick to files that can be opened as a stream.
        addCategory(Intent.CATEGORY_OPENABLE)
    }
}
