/*
 * Renders DiaryViewType.LessonInfo items as a row with lesson name, time and room, styled by the
 * row's place in a group. isForViewType selects by type, createViewHolder inflates the row, and
 * bindViewHolder casts and calls LessonInfoViewHolder.bind.
 */
package app.diary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.ui.binding.ItemDiaryLessonInfoBinding
import app.ui.util.setVisible
import com.tornetra.client.R
import com.tornetra.client.model.diary.DiaryViewType

// Lesson info item
class LessonInfoAdapter() : AdapterDelegate<DiaryViewType, DiaryViewType, RecyclerView.ViewHolder>() {

    override fun isForViewType(
        item: DiaryViewType,
        items: List<DiaryViewType>,
        position: Int
    ): Boolean {
        return isLessonInfoItem(item as DiaryViewType, items, position)
    }

    override fun bindViewHolder(
        item: DiaryViewType,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts throw ClassCastException unless isForViewType accepted the item and this
        // delegate created the holder.
        bindLessonInfo(
            item as DiaryViewType.LessonInfo,
            viewHolder as LessonInfoViewHolder,
            payloads
        )
    }

    fun isLessonInfoItem(
        item: DiaryViewType,
        items: List<*>,
        position: Int
    ): Boolean {
        return item is DiaryViewType.LessonInfo
    }

    fun bindLessonInfo(
        item: DiaryViewType.LessonInfo,
        viewHolder: LessonInfoViewHolder,
        payloads: List<*>
    ) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): LessonInfoViewHolder {
        val binding =
            ItemDiaryLessonInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return LessonInfoViewHolder(binding)
    }

    inner class LessonInfoViewHolder(
        private val binding: ItemDiaryLessonInfoBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(info: DiaryViewType.LessonInfo) {
            // The isTop and isBottom pair picks the corners. Neither flag gives the middle
            // background, isTop alone rounds the top and isBottom alone rounds the bottom. Both
            // set, as for a lone row, gives bg_item_r20.
            binding.layout.setBackgroundResource(
                if (!info.isTop && !info.isBottom) R.drawable.bg_item_middle
                else if (info.isTop && !info.isBottom) R.drawable.bg_item_top_r20
                else if (!info.isTop && info.isBottom) R.drawable.bg_item_bottom_r20
                else R.drawable.bg_item_r20
            )
            binding.textName.text = info.name
            binding.textTime.text = info.time
            binding.roomInfo.text = info.roomNumber
            // The delimiter appears only when a room number exists, so an empty room leaves no
            // stray separator.
            binding.roomDelimiter.setVisible(info.roomNumber.isNotEmpty())
        }
    }
}
