/*
 * Adapter delegate that claims ScheduleItem.Lesson entries of a schedule list and renders each
 * into a lesson row. isForViewType routes through isForItem, which accepts only Lesson items.
 * bindViewHolder then casts the item to Lesson and the holder to LessonViewHolder, so it relies on
 * that routing and on holders coming from createViewHolder.
 */
package app.ui.lessons

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.schedule.model.ScheduleItem
import app.ui.binding.LessonItemBinding
import app.ui.util.setVisible
import app.ui.adapter.AdapterDelegate

class LessonAdapter() : AdapterDelegate<ScheduleItem, ScheduleItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: ScheduleItem, items: List<ScheduleItem>, position: Int): Boolean {
        return isForItem(item as ScheduleItem, items, position)
    }

    override fun bindViewHolder(item: ScheduleItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        bindItem(item as ScheduleItem.Lesson, holder as LessonViewHolder, payloads)
    }

    fun isForItem(item: ScheduleItem, items: List<*>, position: Int): Boolean {
        return item is ScheduleItem.Lesson
    }
    fun bindItem(item: ScheduleItem.Lesson, viewHolder: LessonViewHolder, payloads: List<*>) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): LessonViewHolder {
        return LessonViewHolder(LessonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    /**
     * Room delimiter, group and teacher views are hidden when their text is empty. Subject, rings
     * and room text are always set, so a recycled row shows the current values.
     */
    inner class LessonViewHolder(val binding: LessonItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(info: ScheduleItem.Lesson) {
            binding.subjectName.text = info.subjectName
            binding.rings.text = info.rings
            binding.room.text = info.room
            binding.roomDelimiter.setVisible(info.room.isNotEmpty())
            binding.group.text = info.group
            binding.group.setVisible(info.group.isNotEmpty())
            binding.teacher.text = info.teacher
            binding.teacher.setVisible(info.teacher.isNotEmpty())
        }
    }

}
