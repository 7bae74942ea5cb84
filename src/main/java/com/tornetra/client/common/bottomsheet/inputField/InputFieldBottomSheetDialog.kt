/*
 * Shows a bottom sheet that asks one question and collects one text answer, configured by a Source
 * object passed as JSON in the fragment arguments. newInstance serializes the Source. onCreateView
 * parses it back, wires the close and done buttons and calls setupViews, which fills the views and
 * subscribes to text edits and clear clicks. Those subscriptions go into a CompositeDisposable
 * created in onCreate and disposed in onDestroy. Each edit checks the text to show or hide the
 * done button and the wrong-case hint. Confirming sends a DialogResult as JSON through the parent
 * FragmentManager, which parseResult reads back, while cancelling sends nothing.
 */
package com.tornetra.client.common.bottomsheet.inputField

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.support.textChanges
import app.support.viewClicks
import app.ui.binding.BottomSheetInputFieldBinding
import app.ui.util.setVisibleOrInvisible
import app.ui.util.setVisible
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import mvp.DialogSpec
import io.reactivex.disposables.CompositeDisposable
import com.google.gson.Gson
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import com.google.gson.annotations.SerializedName

class InputFieldBottomSheetDialog : BottomSheetDialogFragment(), DialogSpec, LifecycleOwner {

    /**
     * The binding is inflated on first access; NONE skips locking, which fits because it is only
     * touched from fragment callbacks and UI listeners.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) { BottomSheetInputFieldBinding.inflate(layoutInflater) }

    /**
     * If there is no context on first read, the lazy value caches null and showDialog does nothing
     * from then on.
     */
    private val lifecycleObserver: DialogLifecycleObserver? by lazy { context?.let { DialogLifecycleObserver(it) } }

    /**
     * This is set in onCreateView, so setupViews and dismissWithResult must run after it.
     */
    private lateinit var data: Source

    private lateinit var compositeDisposable: CompositeDisposable

    override fun showDialog(dialog: DialogSpec.DialogContent) {
        lifecycleObserver?.showDialog(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is created before onCreateView so that the subscriptions in setupViews have a
        // container to join.
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        return bottomSheetDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The arguments are parsed again on every view creation, so a recreated view shows the
        // same question.
        data = arguments?.getString(B_INFO_KEY).let { Gson().fromJson(it, Source::class.java) }

        binding.close.setOnClickListener(::onCancelClick)
        binding.done.setOnClickListener(::onConfirmClick)

        setupViews()

        return binding.root
    }

    private fun setupViews() = with(binding) {
        title.text = data.question
        imageInput.setImageResource(data.icon)
        inputField.hint = data.hint
        inputField.inputType = data.inputType

        // An empty digits string keeps the input type's own key listener. A non-empty one, such as
        // "0123456789", limits typed characters to those listed.
        if (data.inputDigits.isNotEmpty()) {
            inputField.keyListener = DigitsKeyListener.getInstance(data.inputDigits)
        }

        inputField.requestFocus()
        wrongCaseInfo.setVisible(false)
        wrongCaseInfo.text = data.wrongCaseHint

        // The keyboard is requested after the field takes focus, so it opens for inputField.
        context?.also {
            val imm = ContextCompat.getSystemService(it, InputMethodManager::class.java)
            imm?.showSoftInput(inputField, InputMethodManager.SHOW_IMPLICIT)
        }
        inputField
            .textChanges
            .subscribeBy { _text ->
                val text = _text.toString()
                imageClear.setVisibleOrInvisible(text.isNotEmpty())

                // With regex "\\d{4}", "123" fails and "1234" passes, because matches needs the
                // whole text to match. With no regex, any non-empty text counts as correct.
                val isCaseCorrect = if (data.regex.isNotEmpty()) {
                    Regex(data.regex).matches(text)
                } else {
                    text.isNotEmpty()
                }
                done.setVisibleOrInvisible(isCaseCorrect)

                // The hint is shown only for non-empty wrong text, so clearing the field hides it
                // again.
                val isCaseIncorrect = data.wrongCaseHint.isNotEmpty() && !isCaseCorrect && text.isNotEmpty()
                wrongCaseInfo.setVisible(isCaseIncorrect)
            }
            .addTo(compositeDisposable)

        imageClear
            .viewClicks
            .subscribeBy {
                inputField.setText("")
            }
            .addTo(compositeDisposable)

        // This makes the expression-bodied with block return Unit instead of the last
        // subscription.
        Unit
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // The sheet's parent view carries the BottomSheetBehavior. Setting it to expanded in
        // onStart opens the sheet fully instead of at its peek height.
        view?.parent.let { it as? View }?.let { view ->
            val behavior = BottomSheetBehavior.from(view)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun onCancelClick(v: View) {
        dismissWithResult(false, null)
    }

    private fun onConfirmClick(v: View) {
        val inputText = binding.inputField.text.toString()
        dismissWithResult(true, inputText)
    }

    fun dismissWithResult(
        success: Boolean,
        info: String?
    ) {
        // Only success posts a result, which carries data.id so the listener can tell which
        // question was answered.
        if (success) {
            DialogResult(id = data.id, isSuccess = true, info = info).let { result ->
                val bundle = Bundle().apply {
                    putString(B_RESULT_KEY, Gson().toJson(result))
                }
                // B_RESULT_KEY is used both as the request key and as the bundle entry that
                // parseResult reads.
                parentFragmentManager.setFragmentResult(B_RESULT_KEY, bundle)
            }
        }
        dismiss()
    }

    data class DialogResult(
        @SerializedName("id")
        val id: String,
        @SerializedName("isSuccess")
        val isSuccess: Boolean,
        @SerializedName("info")
        val info: String? = null
    )

    /**
     * The serialized names are the JSON keys used by newInstance. Empty strings for digits, regex
     * and wrongCaseHint turn those features off in setupViews.
     */
    data class Source(
        @SerializedName("id")
        val id: String,
        @SerializedName("question")
        val question: String,
        @SerializedName("input_icon")
        val icon: Int,
        @SerializedName("hint")
        val hint: String,
        @SerializedName("inputType")
        val inputType: Int = InputType.TYPE_CLASS_TEXT,
        @SerializedName("digits")
        val inputDigits: String = "",
        @SerializedName("regex")
        val regex: String = "",
        @SerializedName("wrongCaseHint")
        val wrongCaseHint: String = ""
    )

    companion object {

        private const val B_INFO_KEY = "com.tornetra.client.common.bottomsheet.inputField.info_key"
        private const val B_RESULT_KEY = "com.tornetra.client.common.bottomsheet.inputField.dialog_result_key"

        /**
         * The Source travels as a JSON string, so a dialog rebuilt from saved arguments gets the
         * same configuration.
         */
        fun newInstance(info: Source): InputFieldBottomSheetDialog {
            return InputFieldBottomSheetDialog().apply {
                val json = Gson().toJson(info)
                arguments = Bundle().apply {
                    putString(B_INFO_KEY, json)
                }
            }
        }

        /**
         * This decodes the JSON posted by dismissWithResult under B_RESULT_KEY from the given
         * bundle.
         */
        fun parseResult(
            tag: String,
            key: String,
            bundle: Bundle
        ): DialogResult? {
            return bundle
                .getString(B_RESULT_KEY)
                .let { Gson().fromJson(it, DialogResult::class.java) }
        }
    }
}
