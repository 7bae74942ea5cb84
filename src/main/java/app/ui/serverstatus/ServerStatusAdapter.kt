/*
 * Adapter delegate that draws ScheduleItem.Break entries from a mixed schedule list as cards. Each
 * card shows the item's text and rings, and its background color is chosen from the item's color
 * name.
 */
package app.ui.serverstatus

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.schedule.model.ScheduleItem
import app.ui.binding.BreakScheduleItemBinding
import com.tornetra.client.R
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class ServerStatusAdapter : AbsListItemAdapterDelegate<ScheduleItem.Break, ScheduleItem, ServerStatusAdapter.ServerStatusViewHolder>(
) {

    /**
     * Payloads are ignored, so a partial update rebinds the whole row.
     */
    override fun onBindViewHolder(
        item: ScheduleItem.Break,
        viewHolder: ServerStatusViewHolder,
        payloads: MutableList<Any>
    ) {
        viewHolder.bind(
            item
        )
    }

    override fun onCreateViewHolder(
        parent: ViewGroup
    ): ServerStatusViewHolder {
        // attachToParent is false because the RecyclerView adds the row itself.
        return ServerStatusViewHolder(
            BreakScheduleItemBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ),
                parent,
                false
            )
        )
    }

    override fun isForViewType(
        item: ScheduleItem,
        items: MutableList<ScheduleItem>,
        position: Int
    ): Boolean {
        // This delegate claims only Break items and returns false for every other ScheduleItem
        // subtype.
        return item is ScheduleItem.Break
    }

    class ServerStatusViewHolder(val binding: BreakScheduleItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(model: ScheduleItem.Break) {
            binding.scheduleSubjName.text = model.text
            binding.scheduleSubjRings.text = model.rings

            // The match ignores case, so "Green" and "GREEN" both give server_bg_green. Any name
            // not listed, such as "grey", falls back to windowBackground.
            val colorRes = when (model.color.lowercase()) {
                "green" -> R.color.server_bg_green
                "blue" -> R.color.server_bg_blue
                "red" -> R.color.server_bg_red
                "yellow" -> R.color.server_bg_yellow
                "purple" -> R.color.server_bg_purple
                "orange" -> R.color.server_bg_orange
                else -> R.color.windowBackground
            }
            // getColor turns the resource id into the ARGB int that setCardBackgroundColor
            // expects, using the row's context.
            val color = ContextCompat.getColor(binding.root.context, colorRes)
            binding.cardView.run {
                setCardBackgroundColor(color)
            }
        }

    }

}
