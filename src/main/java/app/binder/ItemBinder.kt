/*
 * Shows ListItem.Text rows. createViewHolder inflates the text-item layout, and each bind fills
 * text, description, avatar, arrow and selection from the item. A tap is then routed to the
 * listener with the item and its rawID.
 */
package app.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.list2.ItemListAdapter
import app.list2.ListItem
import app.ui.adapter.AdapterDelegate
import app.ui.binding.SchoolSelectionTextItemBinding
import app.ui.util.setVisible
import com.tornetra.client.R

/**
 * Binds [ListItem.Text] rows (a school or a student): text, description, an avatar for students
 * and an optional arrow; a tap goes to the listener.
 */
class ItemBinder(
    private val listener: ItemListAdapter.ItemClickListener
) : AdapterDelegate<ListItem.Text, ListItem, ItemBinder.TextViewHolder>() {

    override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
        item is ListItem.Text

    override fun createViewHolder(parent: ViewGroup): TextViewHolder =
        TextViewHolder(SchoolSelectionTextItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun bindViewHolder(item: ListItem.Text, holder: TextViewHolder, payloads: List<Any>) {
        holder.bind(item)
    }

    /**
     * Declared inner so that bind can reach the binder's listener.
     */
    inner class TextViewHolder(private val binding: SchoolSelectionTextItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: ListItem.Text) {
            binding.text.text = item.text
            binding.description.text = item.description
            // An empty description is hidden rather than left as a blank line.
            binding.description.setVisible(item.description.isNotEmpty())
            // Only students carry a gender, so schools show no avatar.
            val isMale = item.isMale
            // Copying to a local keeps the null check valid for the branch below. Here true picks
            // the boy avatar and false the girl avatar.
            binding.logo.setVisible(isMale != null)
            if (isMale != null) {
                binding.logo.setImageResource(
                    if (isMale) R.drawable.ic_boy_default_avatar else R.drawable.ic_girl_default_avatar
                )
            }
            binding.arrow.setVisible(item.hasArrow)
            // The selected state is set from the item on every bind, so a recycled row does not
            // keep an older row's selection.
            binding.container.isSelected = item.isSelected
            // The listener is replaced on each bind, so a recycled view reports the item it shows
            // now together with that item's rawID.
            binding.container.setOnClickListener { listener.onItemClick(item, item.rawID) }
        }
    }
}
