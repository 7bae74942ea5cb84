/*
 * Renders DiaryViewType.Marks items as a wrapped row of marks, nesting a second adapter in each
 * diary row. isForViewType selects by type, createViewHolder inflates the row, and bindViewHolder
 * casts and calls MarksViewHolder.bind. The comment renderer and screen position checker passed in
 * are not used here directly but handed to each nested marks adapter.
 */
package app.diary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.ui.adapter.AdapterDelegate
import app.ui.binding.ItemDiaryMarksBinding
import com.tornetra.client.R
import com.tornetra.client.model.diary.DiaryViewType
import com.google.android.flexbox.FlexboxLayoutManager

// Marks item
class MarksAdapter(
    private val tooltipDelegate : CommentBubbleRenderer,
    private val tooltipGravityDelegate : ScreenPositionChecker,
) :
    AdapterDelegate<DiaryViewType, DiaryViewType, RecyclerView.ViewHolder>() {

    override fun isForViewType(
        item: DiaryViewType,
        items: List<DiaryViewType>,
        position: Int
    ): Boolean {
        return isMarksItem(item as DiaryViewType, items, position)
    }

    override fun bindViewHolder(
        item: DiaryViewType,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts rely on isForViewType having matched and on the holder coming from this
        // delegate.
        bindMarks(
            item as DiaryViewType.Marks,
            viewHolder as MarksViewHolder,
            payloads
        )
    }

    fun isMarksItem(
        item: DiaryViewType,
        items: List<*>,
        position: Int
    ): Boolean {
        return item is DiaryViewType.Marks
    }

    fun bindMarks(
        item: DiaryViewType.Marks,
        viewHolder: MarksViewHolder,
        payloads: List<*>
    ) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): MarksViewHolder {
        val binding =
            ItemDiaryMarksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MarksViewHolder(binding)
    }


    inner class MarksViewHolder(private val binding: ItemDiaryMarksBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(marks: DiaryViewType.Marks) {

            with(binding.recyclerMarks) {
                // A new layout manager and nested adapter are built on every bind, so nothing from
                // a previous item survives recycling.
                val layoutManager = FlexboxLayoutManager(itemView.context)
                setLayoutManager(layoutManager)
                // Fully qualified because it is a different class that shares this adapter's
                // simple name MarksAdapter.
                val markAdapter = app.marks.adapter.MarksAdapter(tooltipDelegate, tooltipGravityDelegate)
                markAdapter.items = marks.marks
                adapter = markAdapter
            }

            // Bottom rows get rounded lower corners; all others use the middle background.
            binding.rootFrame.setBackgroundResource(
                if (!marks.isBottom) R.drawable.bg_item_middle
                else R.drawable.bg_item_bottom_r20
            )

        }
    }
}
