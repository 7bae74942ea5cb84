/*
 * Shows a bottom sheet listing students and schools and reports which row the user picked.
 * newInstance stores the input as JSON in the arguments, and onCreateView parses it back into data
 * before updateContent builds the list. updateContent picks a header Configuration and fills the
 * adapter with rows that carry their source object as a tag. A row click or Done goes through
 * finishWithResult, which posts a JSON DialogResult to the parent fragment manager only on
 * success. The caller decodes that result with parseResult.
 */
package com.tornetra.client.common.bottomsheet.schoolSelection

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.tornetra.client.R
import com.tornetra.client.utils.dialogs.DialogLifecycleObserver
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import app.ui.binding.SchoolSelectionSheetBinding
import mvp.DialogSpec
import app.list2.ItemListAdapter
import app.list2.ListItem
import app.ui.util.setVisible

class SchoolSelectionBottomSheetDialog : BottomSheetDialogFragment(), DialogSpec, LifecycleOwner, ItemListAdapter.ItemClickListener {

    /**
     * Input to the sheet, read with Gson; a non-null customTitle overrides the built-in header
     * texts.
     */
    data class SchoolSelectionSource(
        @SerializedName("customTitle") val customTitle: String?,
        @SerializedName("customSubtitle") val customSubtitle: String?,

        @SerializedName("selectedSchool") val selectedSchool: String,
        @SerializedName("schools") val schools: List<SchoolSource>,

        @SerializedName("selectedStudent") val selectedStudent: String,
        @SerializedName("students") val students: List<StudentSource>
    )

    /**
     * The JSON name for name is "schoolName", so payloads must use that key.
     */
    data class SchoolSource(
        @SerializedName("id") val id: String,
        @SerializedName("schoolName") val name: String,
        @SerializedName("isSelected") val isSelected: Boolean,
        @SerializedName("description") val description: String
    )

    data class StudentSource(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("isSelected") val isSelected: Boolean,
        @SerializedName("group") val group: String,
        @SerializedName("isMale") val isMale: Boolean?,
        @SerializedName("hasArrow") val hasArrow: Boolean
    )


    /**
     * Output of the sheet; at most one of the two selections is set, and isSuccess is false when
     * the clicked row had no known tag.
     */
    data class DialogResult(
        @SerializedName("selectedSchool") val schoolSelected: SchoolSource? = null,
        @SerializedName("selectedStudent") val studentSelected: StudentSource? = null,
        @SerializedName("isSuccess") val isSuccess: Boolean
    )

    /**
     * Inflated on first access and reused for the life of this instance; NONE skips locking, so
     * access must stay on the main thread.
     */
    val binding: SchoolSelectionSheetBinding by lazy(LazyThreadSafetyMode.NONE) {
        SchoolSelectionSheetBinding.inflate(layoutInflater)
    }

    /**
     * Null if there is no context when first read, and the lazy keeps that null, so showDialog
     * then does nothing.
     */
    private val lifecycleObserver by lazy {
        context?.let { DialogLifecycleObserver(it) }
    }

    /**
     * Created in onCreate and disposed in onDestroy, so it must not be read before onCreate.
     */
    lateinit var compositeDisposable: io.reactivex.disposables.CompositeDisposable

    lateinit var adapter: ItemListAdapter
    /**
     * Set in onCreateView from the arguments; updateContent and the click handlers depend on it
     * being set first.
     */
    lateinit var data: SchoolSelectionSource

    private fun onCancelClick(view: View) {
        // Posts no fragment result; the caller only sees the sheet close.
        finishWithResult(false, null)
    }

    private fun onConfirmClick(view: View) {
        // Passes no row, so the placeholder in finishWithResult decides the outcome.
        finishWithResult(true, null)
    }

    private fun updateContent() {
        // A custom title wins over the other rules. Otherwise, with 0 schools and 3 students the
        // student texts are used, and with 2 schools and 1 student the school texts are used. With
        // 2 schools and 3 students, or 0 schools and 0 or 1 student, the else branch uses the
        // combined texts and turns on both section headers.
        val headerConfiguration = when {
            data.customTitle != null -> {
                Configuration(
                    title = data.customTitle ?: "",
                    description = data.customSubtitle ?: "",
                    isNeedToShowStudentHeader = false,
                    isNeedToShowSchoolsHeader = false
                )
            }
            data.schools.isEmpty() && data.students.size > 1 -> {
                Configuration(
                    title = getString(R.string.bottom_sheet_school_selection_title_student),
                    description = getString(R.string.bottom_sheet_school_selection_current_selected_student),
                    isNeedToShowStudentHeader = false,
                    isNeedToShowSchoolsHeader = false
                )
            }
            data.schools.isNotEmpty() && data.students.size <= 1 -> {
                Configuration(
                    title = getString(R.string.bottom_sheet_school_selection_title_school),
                    description = getString(R.string.bottom_sheet_school_selection_current_selected_school),
                    isNeedToShowStudentHeader = false,
                    isNeedToShowSchoolsHeader = false
                )
            }
            else -> {
                Configuration(
                    title = getString(R.string.bottom_sheet_school_selection_title_all),
                    description = getString(R.string.bottom_sheet_school_selection_current_selected_all),
                    isNeedToShowStudentHeader = true,
                    isNeedToShowSchoolsHeader = true
                )
            }
        }

        // An empty title or description hides its view, e.g. customTitle "" with a null
        // customSubtitle hides both.
        binding.title.setVisible(headerConfiguration.title.isNotEmpty())
        binding.title.text = headerConfiguration.title

        binding.currentSchool.setVisible(headerConfiguration.description.isNotEmpty())
        binding.currentSchool.text = headerConfiguration.description

        val items = mutableListOf<ListItem>()

        // A single student is never listed, since there is nothing to switch between.
        if (data.students.size > 1) {
            if (headerConfiguration.isNeedToShowStudentHeader) {
                // Header rows use the fixed IDs "0" and "1", so they can collide with a real
                // student or school whose id is "0" or "1".
                items.add(
                    ListItem.Subtitle(
                        rawID = 0.toString(),
                        text = getString(R.string.bottom_sheet_school_selection_students_subtitle)
                    )
                )
            }

            items.addAll(
                data.students.map {
                    // The source object goes in tag so that finishWithResult can tell students
                    // from schools.
                    ListItem.Text(
                        rawID = it.id,
                        text = it.name,
                        description = it.group,
                        isSelected = it.isSelected,
                        tag = it,
                        isMale = it.isMale,
                        hasArrow = it.hasArrow
                    )
                }
            )
        }

        // Worked case: 2 schools and 3 students give 7 rows, which are the students header, 3
        // students, the schools header and 2 schools.
        if (data.schools.isNotEmpty()) {
            if (headerConfiguration.isNeedToShowSchoolsHeader) {
                items.add(
                    ListItem.Subtitle(
                        rawID = 1.toString(),
                        text = getString(R.string.bottom_sheet_school_selection_schools_subtitle)
                    )
                )
            }

            items.addAll(
                data.schools.map {
                    ListItem.Text(
                        rawID = it.id,
                        text = it.name,
                        description = it.description,
                        isSelected = it.isSelected,
                        tag = it
                    )
                }
            )
        }

        // Replaces the whole list each time, so calling this again rebuilds the list from data.
        adapter.setItems(items)
    }

    fun finishWithResult(isSuccess: Boolean, item: ListItem?) {

        if (isSuccess) {
            // Confirm passes null, so a placeholder row is built without a tag argument, and the
            // when below picks its branch from whatever tag that default gives.
            val itemClicked = if (item is ListItem.Text) {
                item
            } else {
                ListItem.Text(
                    rawID = "",
                    text = "",
                    description = "",
                    isSelected = false
                )
            }

            // The result is rebuilt from the row's fields, not copied from the tag. For a school,
            // description holds the school description; for a student, it holds the group.
            val result = when (itemClicked.tag) {
                is SchoolSource -> {
                    DialogResult(
                        schoolSelected = SchoolSource(
                            id = itemClicked.rawID,
                            name = itemClicked.text,
                            isSelected = itemClicked.isSelected,
                            description = itemClicked.description
                        ),
                        isSuccess = true
                    )
                }

                is StudentSource -> {
                    DialogResult(
                        studentSelected = StudentSource(
                            id = itemClicked.rawID,
                            name = itemClicked.text,
                            isSelected = itemClicked.isSelected,
                            group = itemClicked.description,
                            isMale = itemClicked.isMale,
                            hasArrow = itemClicked.hasArrow
                        ),
                        isSuccess = true
                    )
                }

                else -> {
                    DialogResult(
                        isSuccess = false
                    )
                }
            }

            // The same string serves as the request key and as the bundle key, and parseResult
            // reads it back from the bundle.
            parentFragmentManager.setFragmentResult(
                "com.tornetra.client.common.bottomsheet.school_selection.dialog_result_key",
                Bundle().apply {
                    putString(
                        "com.tornetra.client.common.bottomsheet.school_selection.dialog_result_key",
                        Gson().toJson(result)
                    )
                }
            )
        }

        // Runs on both paths, so cancel and selection both close the sheet.
        dismiss()
    }

    override fun showDialog(dialog: DialogSpec.DialogContent) {
        lifecycleObserver?.showDialog(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        compositeDisposable = io.reactivex.disposables.CompositeDisposable()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Expects the arguments written by newInstance; both sides must use the same key string.
        val selectedSourceJson = arguments?.getString("com.tornetra.client.common.bottomsheet.school_selection.info_key")
        data = Gson().fromJson(selectedSourceJson, SchoolSelectionSource::class.java)

        // The listeners are set before updateContent runs, and the adapter is created before it,
        // because updateContent calls adapter.setItems.
        binding.done.setOnClickListener(::onConfirmClick)
        binding.close.setOnClickListener(::onCancelClick)

        adapter = ItemListAdapter(this)

        binding.list.layoutManager = LinearLayoutManager(context)
        binding.list.adapter = adapter

        updateContent()

        return binding.root
    }

    override fun onDestroy() {
        // Disposed before super so any remaining subscriptions end while the fragment is still
        // being torn down.
        compositeDisposable.dispose()
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()

        //expand sheet
        val view =  view?.parent

        if (view is View) {
            val bottomSheetBehaviour = BottomSheetBehavior.from(view)
            // Opens the sheet fully instead of at its peek height, so long lists are visible at
            // once.
            bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onItemClick(item: ListItem, rawID: Any?) {
        // Subtitle header rows are ignored, so only student or school rows close the sheet.
        if (item is ListItem.Text) {
            finishWithResult(true, item)
        }
    }

    companion object {
        fun newInstance(info: SchoolSelectionSource): SchoolSelectionBottomSheetDialog {
            return SchoolSelectionBottomSheetDialog().apply {
                // Storing the input as JSON in the arguments lets it be read again when the
                // fragment is recreated.
                val selectedSourceJson = Gson().toJson(info)

                arguments = Bundle().apply {
                    putString("com.tornetra.client.common.bottomsheet.school_selection.info_key", selectedSourceJson)
                }
            }
        }

        /**
         * The tag and key parameters are not used; the fixed bundle key is always read. Gson
         * returns null when that key is missing, e.g. after a cancel.
         */
        fun parseResult(tag: String, key: String, bundle: Bundle): DialogResult? {
            val result = bundle.getString("com.tornetra.client.common.bottomsheet.school_selection.dialog_result_key")
            return Gson().fromJson(result, DialogResult::class.java)
        }
    }
}
