package app.playservices

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.analytics.EventListener
import app.analytics.Screen
import app.ui.binding.DialogGooglePlayServicesBinding
import com.tornetra.client.R
import java.util.Calendar
import java.util.GregorianCalendar

class GooglePlayErrorDialog : DialogFragment() {

    var eventLogger: EventListener? = null
    /**
     * Defaults to a no-op, so until a listener is set OK just closes the dialog; a second
     * setOnRetryListener replaces the first.
     */
    var onDismissAction: () -> Unit = {}

    /** [listener] runs when OK is pressed, to try again. */
    fun setOnRetryListener(listener: () -> Unit) {
        onDismissAction = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        val binding = DialogGooglePlayServicesBinding.inflate(layoutInflater, null, false)
        builder.setView(binding.root)

        val year = GregorianCalendar().get(Calendar.YEAR)
        binding.textCopyright.text = context?.getString(R.string.copyright, "$year")
        binding.textVersion.text = requireContext().getString(R.string.version, "4.1.11")
        // isCancelable false blocks cancelling the dialog, and setCanceledOnTouchOutside below
        // repeats the outside-touch rule on the dialog itself.
        isCancelable = false
        val dialog: Dialog = builder.setPositiveButton(R.string.ok) { dialog: DialogInterface, which: Int -> onOkClicked(dialog, which) }.create()
        eventLogger?.onEvent(Screen.GOOGLE_PLAY_SERVICES_DIALOG)

        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    private fun onOkClicked(dialog: DialogInterface, which: Int) {
        onDismissAction()
        dismiss()
    }
}
