/*
 * Shows a bottom sheet with a confirm and a cancel button, each notifying an optional
 * OnActionListener and then dismissing the dialog.
 */
package app.ui.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.BottomSheetUploadingFileErrorBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior

class OptionsBottomSheet : com.google.android.material.bottomsheet.BottomSheetDialogFragment() {
    private var cancelButton: TextView? = null
    private var confirmButton: TextView? = null
    private var listener: OnActionListener? = null
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: BottomSheetUploadingFileErrorBinding

    interface OnActionListener {
        fun onConfirm()
        fun onCancel()
    }

    /**
     * Can be null or never set; the buttons still dismiss the sheet, just without a callback.
     */
    fun setOnActionListener(listener: OnActionListener?) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without the container; the returned root becomes the dialog's content.
        binding = BottomSheetUploadingFileErrorBinding.inflate(LayoutInflater.from(context))

        cancelButton = binding.removeUploadedFile
        confirmButton = binding.retryUploading

        cancelButton?.setOnClickListener(this::onCancelClick)
        confirmButton?.setOnClickListener(this::onConfirmClick)

        return binding.root
    }

    private fun onConfirmClick(view: View) {
        listener?.onConfirm()
        // The listener is notified before dismissing, in both click handlers.
        dismiss()
    }

    private fun onCancelClick(view: View) {
        listener?.onCancel()
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // The parent of the fragment's view is the sheet container BottomSheetBehavior works on;
        // forcing STATE_EXPANDED opens the sheet fully, and the type check skips this without a
        // View parent.
        val view = view?.parent
        if (view is View) BottomSheetBehavior.from(view).state = BottomSheetBehavior.STATE_EXPANDED
    }


    companion object {
        fun newInstance(): OptionsBottomSheet {
            return OptionsBottomSheet()
        }
    }
}
