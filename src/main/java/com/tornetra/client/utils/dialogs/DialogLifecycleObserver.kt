/*
 * Builds a non-cancelable AlertDialog from a DialogSpec.DialogContent and shows it, keeping a
 * reference so onDestroy can dismiss it when the lifecycle owner is destroyed. The first button
 * goes to the negative slot and the second to the positive slot, and each click dismisses the
 * dialog before running that button's optional action.
 */
package com.tornetra.client.utils.dialogs

import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import mvp.DialogSpec

/**
 * Shows one dialog at a time for a lifecycle owner and drops it when the owner reaches the
 * destroyed.
 */
class DialogLifecycleObserver(private val context: Context) : DefaultLifecycleObserver, DialogSpec {
    /**
     * The last dialog shown; cleared in onDestroy so the dismissed dialog is no longer referenced.
     */
    private var dialog: AlertDialog? = null
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        dialog?.dismiss()
        dialog = null
    }
    override fun showDialog(content: DialogSpec.DialogContent) {
        val builder = AlertDialog.Builder(context)
            .setMessage(content.message)
            .setTitle(content.title)
            .setCancelable(false)
        // Buttons after the second are ignored. With an empty list the dialog has no buttons and
        // cannot be cancelled, so it stays open until onDestroy.
        if (content.buttons.isNotEmpty()) {
            builder.setNegativeButton(content.buttons[0].text) { di, i ->
                onNegativeButtonClick(content, di, i)
            }
        }
        if (content.buttons.isNotEmpty() && content.buttons.size > 1) {
            builder.setPositiveButton(content.buttons[1].text) { di, i ->
                onPositiveButtonClick(content, di, i)
            }
        }
        val dialog =
            builder
                .create()
        // A later call overwrites this reference, so only the newest dialog is dismissed in onDestroy.
        this.dialog = dialog
        dialog.show()
    }

    companion object {
        private fun onNegativeButtonClick(
            content: DialogSpec.DialogContent,
            di: DialogInterface,
            i: Int
        ) {
            // Dismissal comes first, so the button's action runs after this dialog has been told
            // to close.
            di.dismiss()
            content.buttons[0].action?.invoke()
        }
        private fun onPositiveButtonClick(
            content: DialogSpec.DialogContent,
            di: DialogInterface,
            i: Int
        ) {
            di.dismiss()
            content.buttons[1].action?.invoke()
        }
    }
}
