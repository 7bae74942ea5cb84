/*
 * Shows an about screen as a bottom sheet that opens fully expanded and displays a version string.
 * A caller builds it with newInstance, which stores a Source as JSON in the fragment arguments;
 * onCreateView parses that JSON back into source, wires the close and back buttons and fills in
 * the version text. Either button posts a DialogResult as JSON to the parent fragment manager and
 * then dismisses the sheet. The disposable container is created in onCreate and disposed in
 * onDestroy, so it is usable only between those two calls.
 */
package com.tornetra.client.common.bottomsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.tornetra.client.R
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.ui.binding.BottomSheetAboutBinding
import mvp.DialogSpec
import io.reactivex.disposables.CompositeDisposable

class AboutBottomSheetDialog : BottomSheetDialogFragment(), DialogSpec, LifecycleOwner {

    data class Source(
        @SerializedName("info")
        private val info: String = ""
    )

    data class DialogResult(
        @SerializedName("isSuccess")
        private val isSuccess: Boolean
    )

    lateinit var source: Source

    /**
     * Built from the context on first access; if the fragment has no context at that moment, the
     * value is null and showDialog silently does nothing.
     */
    private val lifecycleObserver by lazy {
        context?.run {
            DialogLifecycleObserver(this)
        }
    }

    /**
     * Inflated once with the fragment's layoutInflater; the same view tree is what onCreateView
     * returns.
     */
    val binding by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetAboutBinding.inflate(layoutInflater)
    }

    lateinit var compositeDisposable: CompositeDisposable

    fun sendResultAndDismiss(isSuccess: Boolean) {
        val result = DialogResult(isSuccess)
        // One string is both the request key listeners register under and the bundle key holding
        // the JSON, so a listener reads the bundle with the key it subscribed with.
        parentFragmentManager.setFragmentResult(
            "com.tornetra.client.common.bottomsheet.about.dialog_result_key",
            Bundle().apply {
                putString("com.tornetra.client.common.bottomsheet.about.dialog_result_key", Gson().toJson(result))
            }
        )
        dismiss()
    }

    override fun showDialog(dialog: DialogSpec.DialogContent) {
        lifecycleObserver?.showDialog(dialog)
    }

    fun setVersionText() {
        // getString with an argument treats the resource as a format string and inserts the
        // literal into it.
        binding.versionText.text = requireContext().getString(
            R.string.version,
            "4.1.11"
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created in onCreate rather than at declaration so that onDestroy always has an instance
        // to dispose.
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The key must match the one newInstance writes, or the lookup yields null.
        val json = arguments?.getString("com.tornetra.client.common.bottomsheet.about.info_key")
        source = Gson().fromJson(
            json,
            Source::class.java
        )

        // Both buttons report false, so a listener receives isSuccess false whichever one is
        // tapped.
        binding.closeButton.setOnClickListener { sendResultAndDismiss(false) }
        binding.backButton.setOnClickListener { sendResultAndDismiss(false) }

        setVersionText()

        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        // Show the sheet fully expanded
        val bottomSheet = (view?.parent as? View)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    companion object {
        fun newInstance(info: Source): AboutBottomSheetDialog {
            val bottomSheet = AboutBottomSheetDialog()
            // Passing the Source through arguments rather than a constructor lets the framework
            // re-create the fragment with the same data.
            val json = Gson().toJson(info)
            bottomSheet.arguments = Bundle().apply {
                putString("com.tornetra.client.common.bottomsheet.about.info_key", json)
            }
            return bottomSheet
        }
    }
}
