/*
 * Shows one homework entry in a bottom sheet. newInstance stores the homework as a Parcelable
 * argument, onCreateView inflates the binding and reads it back, and bindHomework fills the text,
 * wires the copy button and lists the web links found in the text. linkClickListener goes to the
 * adapter during onCreateView, so it must be set before the view is created; copyListener is read
 * only when the copy button is clicked. onStart opens the sheet fully expanded.
 */
package app.ui.diary

import android.os.Build
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.ClipboardCopier
import app.ui.binding.BottomSheetHomeworkBinding
import app.ui.list.UrlListAdapter
import app.ui.list.UrlListAdapter.UrlClickListener
import app.ui.util.setVisible
import com.tornetra.client.R
import com.tornetra.client.model.diary.DiaryViewType
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class HomeworkDetailsSheet : BottomSheetDialogFragment() {

    lateinit var binding: BottomSheetHomeworkBinding
    private var titleView: TextView? = null
    private var copyButton: TextView? = null
    private var linksRecycler: RecyclerView? = null
    var linkClickListener: UrlClickListener? = null
    var copyListener: ClipboardCopier? = null

    companion object {
        private const val HOMEWORK_KEY = "com.tornetra.client.feature.diary.HOMEWORK_KEY"
        fun newInstance(homework: DiaryViewType.Homework): HomeworkDetailsSheet {
            val fragment = HomeworkDetailsSheet()
            val args = Bundle()
            args.putParcelable(HOMEWORK_KEY, homework)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetHomeworkBinding.inflate(LayoutInflater.from(context))
        titleView = binding.homeworkText
        linksRecycler = binding.recyclerFilesAndResources
        copyButton = binding.copyButton

        // API 33 added the typed getParcelable overload; older releases need the deprecated
        // untyped one.
        val homework: DiaryViewType.Homework? = if (Build.VERSION.SDK_INT >= 33) {
            arguments?.getParcelable(HOMEWORK_KEY, DiaryViewType.Homework::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable(HOMEWORK_KEY)
        }

        // Without a homework argument nothing is bound, and the views keep their layout state.
        if (null != homework)bindHomework(homework)

        return binding.root
    }

    private fun bindHomework(homework: DiaryViewType.Homework) {

        titleView?.text = homework.text
        // The confirmation string takes the title as its format argument; the sheet closes after
        // the click even when no copyListener is set.
        copyButton?.setOnClickListener {
            val title = getString(R.string.homework)
            copyListener?.copyToClipboard(
                title,
                homework.text,
                getString(R.string.copied_homework, title)
            )

            dismiss()
        }

        var matcher = Patterns.WEB_URL.matcher(homework.text)
        val resultSet = ArrayList<String>()
        while (matcher.find()) {
            val url = matcher.group()
            if (URLUtil.isValidUrl(url)) {
                resultSet.add(url)
            }
        }
        // The links list is shown only when at least one URL passed the check; otherwise it is
        // hidden with GONE.
        if (resultSet.isNotEmpty()) {
            linksRecycler?.run {
                setVisible(true)
                // Flexbox lets the link items flow and wrap across rows.
                layoutManager = FlexboxLayoutManager(this@HomeworkDetailsSheet.context)
                val adapterM = UrlListAdapter(linkClickListener)
                adapterM.items = resultSet
                this.adapter = adapterM
            }
        } else {
            linksRecycler?.setVisible(false)
        }
    }

    override fun onStart() {
        super.onStart()
        // Show the sheet fully expanded
        val parent = view?.parent
        // The is View check skips expanding when the view has no parent.
        if (parent is View) {
            // BottomSheetBehavior.from throws if the parent's layout params carry no
            // BottomSheetBehavior.
            val behavior = BottomSheetBehavior.from(parent)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
