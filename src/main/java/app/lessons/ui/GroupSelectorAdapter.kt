/*
 * Renders day header rows in a delegated schedule list. The delegate claims only ScheduleDay
 * items, inflates an ItemDayBinding per holder, and binds the day name, a pluralized lesson count
 * and an optional group-selection row. Taps on that row are forwarded to the shared
 * ScheduleAdapter.ItemClickListener together with the day and the GroupSelector item type.
 */
package app.lessons.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.schedule.model.ScheduleAdapter
import app.schedule.model.ScheduleItem
import app.ui.binding.ItemDayBinding
import app.ui.util.setVisible
import com.tornetra.client.R
import app.ui.adapter.AdapterDelegate

class GroupSelectorAdapter(
    private val lessonItemClickListener: ScheduleAdapter.ItemClickListener
) : AdapterDelegate<ScheduleItem.ScheduleDay, ScheduleItem, GroupSelectorAdapter.GroupSelectorViewHolder>() {

    override fun isForViewType(item: ScheduleItem, items: List<ScheduleItem>, position: Int): Boolean =
        item is ScheduleItem.ScheduleDay

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun bindViewHolder(
        item: ScheduleItem.ScheduleDay,
        viewHolder: GroupSelectorViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup) =
        GroupSelectorViewHolder(
            ItemDayBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    inner class GroupSelectorViewHolder(
        val binding: ItemDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: ScheduleItem.ScheduleDay) {
            binding.textDayName.text = data.text
            // getQuantityString chooses the plural form from lessonsNum and also inserts it as the
            // format argument; for 3 it picks the locale's form for 3 and fills in "3".
            binding.lessonsNum.text = binding.root.context.resources.getQuantityString(
                R.plurals.lessons,
                data.lessonsNum,
                data.lessonsNum.toString()
            )

            binding.groupSelectionLayout.setVisible(data.isNeedSelection)
            binding.groupSelectionText.text = data.selectionText

            // The listener is set again on every bind, so a recycled holder reports the day it
            // currently shows.
            binding.groupSelectionLayout.setOnClickListener {
                lessonItemClickListener.onGroupSelectorClick(data, ScheduleAdapter.ItemClickListener.ItemType.GroupSelector)
            }
        }
    }
}
