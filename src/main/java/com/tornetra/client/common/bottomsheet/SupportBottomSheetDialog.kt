/*
 * Shows a bottom sheet of support contacts: a phone number, an email address, a helpdesk address
 * and a free-text description. The contacts are handed over as JSON in the fragment arguments.
 * Tapping a contact does not start anything itself. It publishes a JSON DialogResult to the parent
 * fragment manager and dismisses the sheet. The host then passes the result bundle to parseResult
 * and hands the outcome to handleResult with a Context, which builds and starts the matching
 * intent. Instances must come from newInstance, because onCreateView parses the arguments that
 * newInstance stores.
 */
package com.tornetra.client.common.bottomsheet

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.LifecycleOwner
import app.ui.binding.SupportSheetBinding
import app.ui.util.setVisible
import com.tornetra.client.R
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mvp.DialogSpec
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.reactivex.disposables.CompositeDisposable

class SupportBottomSheetDialog : BottomSheetDialogFragment(), DialogSpec, LifecycleOwner {
    companion object {

        private const val KEY_LINK_STATE = "com.tornetra.client.common.bottomsheet.about.info_key"
        private const val KEY_DIALOG_RESULT = "com.tornetra.client.common.bottomsheet.about.dialog_result_key"

        fun newInstance(info: Source): SupportBottomSheetDialog {
            val link = SupportBottomSheetDialog()
            val json = Gson().toJson(info)
            val arguments = Bundle()
            arguments.putString(KEY_LINK_STATE, json)
            link.arguments = arguments
            return link
        }

        /**
         * Reads only the KEY_DIALOG_RESULT string from the bundle. If that string is absent, Gson
         * returns null, and handleResult then does nothing.
         */
        fun parseResult(tag: String, key: String, bundle: Bundle): DialogResult? {
            return Gson().fromJson(
                bundle.getString(KEY_DIALOG_RESULT),
                DialogResult::class.java
            )
        }

        /**
         * Acts only when isSuccess is true. The action string selects the intent, and any other
         * action is ignored. Dial and email failures are caught and shown as a long toast.
         */
        fun handleResult(result: DialogResult?, context: Context) {
            if (result?.isSuccess == true) {
                when (result.action) {
                    Intent.ACTION_DIAL -> {
                        val intent = Intent(result.action).apply {
                            data = Uri.parse(result.data)
                        }
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.error_phone),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                    // The address is opened as text/html and wrapped in a chooser titled with
                    // file_dialog_chooser_title, so the user picks the app.
                    Intent.ACTION_VIEW -> {
                        val intent = Intent(result.action).apply {
                            val data = result.data
                            setDataAndType(Uri.parse(data), "text/html")
                        }
                            .let {
                                Intent.createChooser(
                                    it,
                                    context.getString(R.string.file_dialog_chooser_title)
                                )
                            }
                        context.startActivity(intent)
                    }
                    // The data arrives as a mailto: URI built in onEmailClick, so SENDTO targets
                    // only apps that handle that scheme.
                    Intent.ACTION_SENDTO -> {
                        val intent = Intent(result.action).apply {
                            data = Uri.parse(result.data)
                        }
                        try {
                            context.startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            Toast.makeText(
                                context,
                                context.getString(R.string.error_send_email),
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }


    /**
     * Filled in onCreateView from the JSON arguments. bindSourceInfo and the click handlers read
     * it, so they must not run before that.
     */
    lateinit var data: Source


    val binding: SupportSheetBinding by lazy(LazyThreadSafetyMode.NONE) {
        SupportSheetBinding.inflate(layoutInflater)
    }

    /**
     * Resolved on first access. If there is no context at that moment, the lazy caches null, and
     * showDialog becomes a no-op from then on.
     */
    private val observer: DialogLifecycleObserver? by lazy {
        context?.let { DialogLifecycleObserver(it) }
    }

    lateinit var compositeDisposable: CompositeDisposable


    override fun showDialog(dialog: DialogSpec.DialogContent) {
        observer?.showDialog(dialog)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created here and disposed in onDestroy, so it lives for the whole fragment lifetime.
        compositeDisposable = CompositeDisposable()
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val json = arguments?.getString(KEY_LINK_STATE)
        // Needs the arguments written by newInstance.
        data = Gson().fromJson(json, Source::class.java)
        binding.close.setOnClickListener(::onDismissClick)
        binding.back.setOnClickListener(::onCloseClick)
        bindSourceInfo()
        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * The close button and the back button both report a result that is not a success, with an
     * empty action and empty data.
     */
    private fun onDismissClick(view: View) {
        setResultAndDismiss(false)
    }

    private fun onCloseClick(view: View) {
        setResultAndDismiss(false)
    }

    private fun bindSourceInfo() {
        binding.supportDescription.text =
            if (data.phone.isEmpty() && data.email.isEmpty() && data.helpdesk.isEmpty()) {
                getString(R.string.support_links_text_no_contacts)
            } else {
                getString(R.string.default_support_links_text)
            }

        with(binding.phoneLink) {
            setVisible(data.phone.isNotEmpty())
            // Adds the underline flag on top of the supportLink's current paint flags.
            paintFlags = binding.supportLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = data.phone
            setOnClickListener(::onPhoneClick)
        }

        with(binding.emailLink) {
            setVisible(data.email.isNotEmpty())
            paintFlags = binding.supportLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = data.email
            setOnClickListener(::onEmailClick)
        }

        // This view's text is never set from data, so the helpdesk address itself is not
        // displayed. It only decides visibility and handles the click.
        with(binding.supportLink) {
            setVisible(data.helpdesk.isNotEmpty())
            paintFlags = binding.supportLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            setOnClickListener(::onHelpdeskClick)
        }

        with(binding.workHours) {
            setVisible(data.description.isNotEmpty())
            text = data.description
        }
    }

    private fun onPhoneClick(view: View) {
        setResultAndDismiss(
            true,
            Intent.ACTION_DIAL,
            "tel:${data.phone}"
        )
    }

    private fun onEmailClick(view: View) {
        setResultAndDismiss(
            true,
            Intent.ACTION_SENDTO,
            "mailto:${data.email}"
        )
    }

    private fun onHelpdeskClick(view: View) {
        val helpdesk = data.helpdesk
        setResultAndDismiss(
            true,
            Intent.ACTION_VIEW,
            if (helpdesk.startsWith("http://") || helpdesk.startsWith("https://")) {
                helpdesk
            } else {
                "http://$helpdesk"
            }
        )
    }

    /**
     * The defaults give a cancelled result empty action and data strings. handleResult never reads
     * them, because it checks isSuccess first.
     */
    fun setResultAndDismiss(
        isSuccess: Boolean,
        action: String = "",
        data: String = ""
    ) {
        val result = DialogResult(isSuccess, action, data)
        // Published under KEY_DIALOG_RESULT on the parent fragment manager, so a listener
        // registered there for that key receives it. parseResult then reads the same key from the
        // bundle.
        parentFragmentManager.setFragmentResult(
            KEY_DIALOG_RESULT,
            Bundle().apply {
                putString(KEY_DIALOG_RESULT, Gson().toJson(result))
            }
        )

        // The result is set before dismissing, so the listener has it by the time the sheet
        // closes.
        dismiss()
    }

    override fun onStart() {
        super.onStart()
        // Open the sheet fully expanded
        val dialog = view?.parent
        // The parent of the fragment view is the bottom-sheet container. When the view is not
        // attached yet, the parent is null and expanding is skipped.
        if (dialog is View) dialog.let { bottomSheet ->
            BottomSheetBehavior.from(bottomSheet)
                .setState(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * The SerializedName keys fix the JSON field names, so the Gson round trip between
     * setResultAndDismiss and parseResult stays consistent.
     */
    data class DialogResult(
        @SerializedName("isSuccess")
        val isSuccess: Boolean,
        @SerializedName("action")
        val action: String,
        @SerializedName("data")
        val data: String
    )

    /**
     * Every parameter has a default, so Kotlin generates a no-arg constructor. Fields missing from
     * the JSON therefore stay as empty strings, and the isEmpty checks in bindSourceInfo rely on
     * that.
     */
    data class Source(
        @SerializedName("phone") val phone: String = "",
        @SerializedName("email") val email: String = "",
        @SerializedName("helpdesk") val helpdesk: String = "",
        @SerializedName("description") val description: String = ""
    )
}
