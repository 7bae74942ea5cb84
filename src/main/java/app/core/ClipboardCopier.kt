/*
 * Copies plain text under a label to the system clipboard, then shows a success snackbar with the
 * given message.
 */
package app.core

import android.content.ClipData
import android.content.ClipboardManager
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper

class ClipboardCopier(
    private val clipboardManager: ClipboardManager,
    private val snackbarDelegate: SnackbarHelper,
) {

    fun copyToClipboard(label: String, text: String, snackbarText: String) {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(label, text))
        snackbarDelegate.show(MessageType.SUCCESS, snackbarText)
    }
}
