package com.tornetra.client.common.bottomsheet.yesNo

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.cases.CaseItem
import app.cases.CaseListAdapter
import app.ui.binding.BottomSheetYesNoBinding
import app.ui.util.setVisible
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import io.reactivex.disposables.CompositeDisposable
import mvp.DialogSpec

/**
 * Shows a question with a list of cases; tapping a case posts it as the confirmed result, closing
 * the sheet posts an unconfirmed one. Results go to the parent fragment manager under
 * [DIALOG_RESULT_KEY] and are read back with [parseResult].
 */
class YesNoBottomSheetDialog : BottomSheetDialogFragment(), DialogSpec, CaseListAdapter.Binder,
    LifecycleOwner {

    /**
     * Built once per fragment instance; a later onCreateView returns the same views. NONE skips
     * locking, as it is only used on the main thread.
     */
    private val binding: BottomSheetYesNoBinding by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetYesNoBinding.inflate(layoutInflater)
    }
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Evaluated on first use; if the fragment has no context then, null is kept and showDialog
     * does nothing afterwards.
     */
    private val lifecycleObserver: DialogLifecycleObserver? by lazy { context?.let { DialogLifecycleObserver(it) } }
    private lateinit var data: Source
    private lateinit var adapter: CaseListAdapter

    data class Source(
        @SerializedName("question") val question: String,
        @SerializedName("cases") val cases: List<Case>
    )

    /**
     * [value] identifies the case in the result, [title] is what the list shows; destructive
     * cases are drawn in the accent color.
     */
    data class Case(
        @SerializedName("value") val value: String,
        @SerializedName("title") val title: String,
        @SerializedName("isDestructive") val isDestructive: Boolean = false
    )

    /**
     * [tag] is the simple class name of the screen that showed the sheet; [selectedCase] is null
     * when the sheet was closed without a choice.
     */
    data class DialogResult(
        @SerializedName("tag") val tag: String,
        @SerializedName("isConfirmed") val isConfirmed: Boolean,
        @SerializedName("selectedCase") val selectedCase: Case?
    )

    companion object {
        /**
         * The Source is stored here as JSON.
         */
        private const val INFO_KEY = "com.tornetra.client.common.bottomsheet.yesNo.info_key"
        const val DIALOG_RESULT_KEY = "com.tornetra.client.common.bottomsheet.yesNo.dialog_result_key"

        fun newInstance(info: Source): YesNoBottomSheetDialog {
            val fragment = YesNoBottomSheetDialog()

            val arguments = Bundle()
            // Stored as JSON, so Source and Case must stay convertible by Gson; @SerializedName
            // keeps the keys fixed if properties are renamed.
            arguments.putString(INFO_KEY, Gson().toJson(info))
            fragment.arguments = arguments

            return fragment
        }

        /**
         * Same as newInstance.
         */
        fun create(source: Source): YesNoBottomSheetDialog = newInstance(source)

        /**
         * Returns null for a result posted under another request key, for a bundle without a
         * result, and for a result meant for another screen than [tag].
         */
        fun parseResult(tag: String, key: String, bundle: Bundle): DialogResult? {
            if (key != DIALOG_RESULT_KEY) return null
            val json = bundle.getString(DIALOG_RESULT_KEY) ?: return null
            // Also covers Gson returning null for an empty string.
            val result = Gson().fromJson(json, DialogResult::class.java) ?: return null
            // Compared with a simple class name, so two hosts with the same simple name would both
            // accept a result.
            return result.takeIf { it.tag == tag }
        }
    }

    override fun showDialog(content: DialogSpec.DialogContent) {
        // Without a context at the observer's first use, nothing is shown.
        lifecycleObserver?.showDialog(content)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The source travels as JSON in the arguments, so a recreated fragment shows the same
        // cases.
        data = Gson().fromJson(arguments?.getString(INFO_KEY), Source::class.java)

        // Close and back both post an unconfirmed result with no case.
        binding.close.setOnClickListener(::onCloseClick)
        binding.back.setOnClickListener(::onCloseClick)
        // A case is chosen by tapping it, so there is nothing for done to confirm.
        binding.done.setVisible(false)

        adapter = CaseListAdapter(this)
        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter

        bindData()

        return binding.root
    }

    override fun onDestroy() {
        // dispose(), since the sheet is finished and the container will not be reused.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Expanded in onStart, once the dialog has placed the content in its sheet container.
     * BottomSheetBehavior.from throws if that parent has no bottom sheet behavior.
     */
    override fun onStart() {
        super.onStart()
        (view?.parent as? View)?.let { BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED }
    }

    override fun bind(item: CaseItem, payload: Any?) {
        // Only case items post a result; other item kinds are ignored.
        if (item is CaseItem.Case) {
            // The tag holds the Case set in bindData; if it is not a Case, the result carries
            // null.
            finishWithResult(isConfirmed = true, case = item.tag as? Case)
        }
    }

    private fun onCloseClick(view: View) {
        finishWithResult(isConfirmed = false, case = null)
    }

    private fun finishWithResult(isConfirmed: Boolean, case: Case?) {
        // The tag names the screen hosting the sheet, which is what that screen passes to
        // parseResult.
        val tag = (parentFragment ?: activity)?.javaClass?.simpleName.orEmpty()
        // Example: hosted by a fragment of class DiaryFragment, the tag is "DiaryFragment"; with
        // neither a parent fragment nor an activity it is empty.
        val result = DialogResult(tag = tag, isConfirmed = isConfirmed, selectedCase = case)

        val bundle = Bundle()
        // The result uses the same key for the request and for the value inside the bundle.
        bundle.putString(DIALOG_RESULT_KEY, Gson().toJson(result))
        // The result is posted before dismiss() so this fragment is still attached to
        // parentFragmentManager.
        parentFragmentManager.setFragmentResult(DIALOG_RESULT_KEY, bundle)

        dismiss()
    }

    private fun bindData() {
        binding.title.text = data.question
        adapter.setItems(
            data.cases.map {
                // The list shows title; value becomes rawID; destructive cases are accented; and
                // the whole Case goes into tag so bind can return it.
                CaseItem.Case(
                    rawID = it.value,
                    text = it.title,
                    isAccent = it.isDestructive,
                    tag = it
                )
            }
        )
    }
}
