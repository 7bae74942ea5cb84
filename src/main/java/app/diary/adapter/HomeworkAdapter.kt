/*
 * Renders DiaryViewType.Homework items as a clickable card with the homework text and an optional
 * wrapped list of attached files. isForViewType selects by type, createViewHolder inflates the
 * layout, and bindViewHolder casts and delegates to HomeworkViewHolder.bind. Card clicks go to
 * OnHomeworkClickListener with the bound item. File clicks go to the FileClickListener given to
 * each nested FileListAdapter.
 */
package app.diary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.ui.binding.DiaryHomeworkBinding
import app.ui.list.FileListAdapter
import app.ui.util.setVisible
import com.tornetra.client.R
import com.tornetra.client.model.diary.DiaryViewType
import com.google.android.flexbox.FlexboxLayoutManager

// Homework item
class HomeworkAdapter(
    private val fileClickListener: FileListAdapter.FileClickListener,
    private val onHomeworkClickListener: OnHomeworkClickListener,
) : AdapterDelegate<DiaryViewType, DiaryViewType, RecyclerView.ViewHolder>() {


    override fun isForViewType(
        item: DiaryViewType,
        items: List<DiaryViewType>,
        position: Int
    ): Boolean {
        return isHomeworkItem(item as DiaryViewType, items, position)
    }

    override fun bindViewHolder(
        item: DiaryViewType,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        bindHomework(
            item as DiaryViewType.Homework,
            viewHolder as HomeworkViewHolder,
            payloads
        )
    }

    fun isHomeworkItem(
        item: DiaryViewType,
        items: List<*>,
        position: Int
    ): Boolean {
        return item is DiaryViewType.Homework
    }

    fun bindHomework(
        item: DiaryViewType.Homework,
        viewHolder: HomeworkViewHolder,
        payloads: List<*>
    ) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): HomeworkViewHolder {
        val binding =
            DiaryHomeworkBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HomeworkViewHolder(binding)
    }

    /**
     * Receives the homework item whose card was tapped.
     */
    interface OnHomeworkClickListener {
        fun onHomeworkClick(homework: DiaryViewType.Homework)
    }

    inner class HomeworkViewHolder(
        private val binding: DiaryHomeworkBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onRootClick(homework: DiaryViewType.Homework, view: View) {
            onHomeworkClickListener.onHomeworkClick(homework)
        }

        fun bind(homework: DiaryViewType.Homework) {
            with(binding) {
                textHomework.text = homework.text

                // Replaced on every bind, so a recycled holder reports the item it currently shows
                // rather than an earlier one.
                homeworkLayout.setOnClickListener { view -> onRootClick(homework, view) }

                with(recyclerFilesAndResources) {
                    setVisible(homework.filesAndResources.isNotEmpty())
                    // With no files the list is only hidden; its earlier layout manager and
                    // adapter stay attached, unseen.
                    if (homework.filesAndResources.isNotEmpty()) {
                        val layoutManager = FlexboxLayoutManager(context)
                        setLayoutManager(layoutManager)
                        // A fresh adapter and FlexboxLayoutManager are created on each bind,
                        // letting file entries wrap across lines.
                        val filesAdapter = FileListAdapter(fileClickListener).apply {
                            items = homework.filesAndResources
                        }
                        adapter = filesAdapter
                    }
                }

                // Only the last item of a group, with isBottom set, gets the bottom-rounded
                // background; all others get the middle one.
                homeworkLayout.setBackgroundResource(
                    if (!homework.isBottom) R.drawable.bg_item_middle
                    else R.drawable.bg_item_bottom_r20
                )
            }
        }
    }

}
