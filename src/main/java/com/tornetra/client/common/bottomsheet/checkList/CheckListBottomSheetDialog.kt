/*
 * Shows a bottom sheet with a question and a list of checkable cases, and returns the edited cases
 * to the caller as JSON. newInstance serializes a Source with Gson into the fragment arguments,
 * and onCreateView parses it back, builds the adapter and binds one row per case. As rows change,
 * onItemAction records in selections only the cases whose checked state differs from the initial
 * one. finishWithResult merges those entries into the original cases and posts the result through
 * the parent fragment manager. parseResult turns such a bundle back into a DialogResult.
 */
package com.tornetra.client.common.bottomsheet.checkList

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.BottomSheetCheckListBinding
import app.ui.util.setVisible
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import mvp.DialogSpec
import io.reactivex.disposables.CompositeDisposable
import ui.adapter.ItemsAdapter
import ui.adapter.ListItem

class CheckListBottomSheetDialog : BottomSheetDialogFragment(), DialogSpec, ItemsAdapter.ItemListener,
    LifecycleOwner {

    /**
     * Inflated once, on first access; the NONE mode assumes it is touched only from the main
     * thread.
     */
    private val binding: BottomSheetCheckListBinding by lazy(LazyThreadSafetyMode.NONE) {
        BottomSheetCheckListBinding.inflate(layoutInflater)
    }
    /**
     * Created in onCreate and disposed in onDestroy, so it must not be used outside that span.
     */
    private lateinit var compositeDisposable: CompositeDisposable
    /**
     * Stays null if there is no context at first access, in which case showDialog does nothing.
     */
    private val lifecycleObserver: DialogLifecycleObserver? by lazy { context?.let { DialogLifecycleObserver(it) } }
    private lateinit var data: Source
    private lateinit var adapter: ItemsAdapter

    data class Source(
        @SerializedName("question") val question: String,
        @SerializedName("cases") val cases: List<Case>
    )

    data class Case(
        @SerializedName("id") val id: String,
        @SerializedName("text") val text: String,
        @SerializedName("isSelected") val isChecked: Boolean
    )

    data class DialogResult(
        @SerializedName("isSuccess") val isSuccess: Boolean,
        @SerializedName("cases") val cases: List<Case>,
    )

    companion object {
        private const val INFO_KEY = "com.tornetra.client.common.bottomsheet.yesNo.info_key"
        /**
         * Serves both as the fragment result request key and as the bundle key holding the JSON,
         * so listeners register with this constant.
         */
        const val DIALOG_RESULT_KEY = "com.tornetra.client.common.bottomsheet.yesNo.dialog_result_key"

        fun newInstance(
            info: Source,
        ): CheckListBottomSheetDialog {
            val fragment = CheckListBottomSheetDialog()

            val infoJson = Gson().toJson(info)
            val arguments = Bundle()
            arguments.putString(INFO_KEY, infoJson)

            fragment.arguments = arguments

            return fragment
        }

        fun parseResult(tag: String, key: String, bundle: Bundle): DialogResult {
            val info = bundle.getString(DIALOG_RESULT_KEY)
            val gson = Gson()

            return gson.fromJson(info, DialogResult::class.java)
        }
    }

    override fun showDialog(dialog: DialogSpec.DialogContent) {
        lifecycleObserver?.showDialog(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = CompositeDisposable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val infoJson = arguments?.getString(INFO_KEY)
        // Must run before bindData and before any click or item callback, because all of them read
        // data.
        data = Gson().fromJson(infoJson, Source::class.java)


        binding.closeButton.setOnClickListener(::onNoClick)
        binding.doneButton.setOnClickListener(::onYesClick)

        adapter = ItemsAdapter(this)
        binding.listView.layoutManager = LinearLayoutManager(context)
        binding.listView.adapter = adapter

        bindData()

        return binding.root
    }

    override fun onDestroy() {
        compositeDisposable.dispose()
        super.onDestroy()
    }

    /**
     * Fully expands the sheet on each start, through the behavior of the view's parent container.
     */
    override fun onStart() {
        super.onStart()
        (view?.parent as? View)?.let { (BottomSheetBehavior.from(it)).state = BottomSheetBehavior.STATE_EXPANDED }
    }


    private fun onNoClick(view: View) {
        finishWithResult(isSuccess = false)
    }

    private fun onYesClick(view: View) {
        finishWithResult(isSuccess = true)
    }

    /**
     * Items whose checked state differs from the initial one, by case id
     */
    private val selections: MutableMap<String, ListItem.CaseItem> = mutableMapOf()

    /**
     * Example: cases a checked and b unchecked, and the user unchecks a, so selections is {a:
     * unchecked}. The result is then a unchecked and b unchecked, with ids and texts kept from
     * data.
     */
    private fun finishWithResult(isSuccess: Boolean) {
        if (isSuccess) {

            val result = DialogResult(
                isSuccess = isSuccess,
                cases = data.cases.map {
                    it.copy(isChecked = selections[it.id]?.checked ?: it.isChecked)
                }
            )

            val bundle = Bundle()
            bundle.putString(DIALOG_RESULT_KEY, Gson().toJson(result))

            // Posted only on the done path; the close button dismisses without sending any result.
            parentFragmentManager.setFragmentResult(DIALOG_RESULT_KEY, bundle)
        }

        dismiss()
    }

    private fun bindData() {
        binding.titleText.text = data.question

        val list = ArrayList<ListItem>()

        list.addAll(
            data.cases.map {
                ListItem.CaseItem(
                    rawId = it.id,
                    title = it.text,
                    checked = it.isChecked
                )
            }
        )
        adapter.setItems(list)
    }


    override fun onItemAction(item: ListItem, payload: Any?) {
        if (item is ListItem.CaseItem) {

            // Is null when no case has this id; null never equals a Boolean, so such an item is
            // always stored.
            val defaultState = data.cases.firstOrNull { it.id == item.rawId }?.isChecked

            // Toggling a row back to its initial state drops its entry, so selections holds only
            // net changes.
            if (defaultState == item.checked) {
                selections.remove(item.rawId)
            } else {
                selections[item.rawId] = item
            }

        }

        // The done button is visible only while at least one case differs from its initial state.
        binding.doneButton.setVisible(selections.isNotEmpty())
    }

}
