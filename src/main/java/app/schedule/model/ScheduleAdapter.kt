package app.schedule.model

import androidx.recyclerview.widget.DiffUtil
import app.appointment.AppointmentAdapter
import app.lessons.ui.GroupSelectorAdapter
import app.ui.lessons.LessonAdapter
import app.ui.serverstatus.ServerStatusAdapter
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

/**
 * The rows of one schedule page: day headers with the group selector, lessons, breaks and extra-day
 * activities. A new list is diffed against the shown one by item type and diff content.
 */
class ScheduleAdapter(
    scheduleListener: ScheduleListener,
    itemClickListener: ItemClickListener
) : AsyncListDifferDelegationAdapter<ScheduleItem>(ScheduleDiffCallback()) {

    /**
     * A row of a type none of these delegates claims cannot be shown.
     */
    init {
        delegatesManager
            .addDelegate(GroupSelectorAdapter(itemClickListener))
            .addDelegate(LessonAdapter())
            .addDelegate(ServerStatusAdapter())
            .addDelegate(AppointmentAdapter(scheduleListener))
    }

    /**
     * Sets the registration flag of the extra-day activity with this id and rebinds its row.
     */
    fun setSelectionState(registerId: String, isSelected: Boolean) {
        // Changes the shown item in place. The differ compares the same objects and would find no
        // change, so each matching row is rebound by hand. Every row with this id is updated, not
        // just the first.
        items.forEachIndexed { index, item ->
            if (item is ScheduleItem.ExtraLesson && item.registerId == registerId) {
                item.isStudentRegistered = isSelected
                notifyItemChanged(index)
            }
        }
    }

    /** Clicks on a row's parts; [ItemType] tells which part was clicked. */
    interface ItemClickListener {

        fun onGroupSelectorClick(item: ScheduleItem, itemType: Any?)

        enum class ItemType {
            GroupSelector
        }
    }

    /**
     * Any two rows for which isSameType holds count as the same item. diffContent then decides
     * whether the row is rebound.
     */
    private class ScheduleDiffCallback : DiffUtil.ItemCallback<ScheduleItem>() {

        override fun areItemsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean =
            oldItem.isSameType(newItem)

        override fun areContentsTheSame(oldItem: ScheduleItem, newItem: ScheduleItem): Boolean =
            oldItem.diffContent() == newItem.diffContent()
    }
}
