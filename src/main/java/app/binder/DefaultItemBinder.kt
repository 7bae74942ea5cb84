/*
 * Shows ListItem.Subtitle rows: isForViewType claims them, createViewHolder inflates the subtitle
 * layout, and bind copies the item's text into it.
 */
package app.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list2.ListItem
import app.ui.adapter.AdapterDelegate
import app.ui.binding.SchoolSelectionSubtitleItemBinding

/**
 * Binds [ListItem.Subtitle] rows, the section headers of the list.
 */
class DefaultItemBinder : AdapterDelegate<ListItem.Subtitle, ListItem, DefaultItemBinder.SubtitleViewHolder>() {

    /**
     * Other ListItem types are left to the other delegates; items and position play no part in the
     * choice.
     */
    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
        item is ListItem.Subtitle

    /**
     * The view is inflated without being attached, because RecyclerView attaches the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): SubtitleViewHolder =
        SubtitleViewHolder(SchoolSelectionSubtitleItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: ListItem.Subtitle, holder: SubtitleViewHolder, payloads: List<Any>) {
        // Payloads are ignored, so a partial update rebinds the whole text.
        holder.bind(item)
    }

    class SubtitleViewHolder(private val binding: SchoolSelectionSubtitleItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem.Subtitle) {
            binding.text.text = item.text
        }
    }
}
