/*
 * Connects UpdateCardRebuke items to the rebuke card layout in an adapter-delegates adapter.
 * isForViewType matches on the item's type alone, so any list position can hold one, and the
 * library hands onBindViewHolder the item cast to that type.
 */
package ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemUpdateCardRebukeBinding
import app.model.UpdateItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Shows the text of an
 * [UpdateItem.UpdateCardRebuke] item
 */
class NoteItemDelegate : AbsListItemAdapterDelegate<UpdateItem.UpdateCardRebuke, UpdateItem, NoteItemDelegate.NoteViewHolder>() {

    override fun isForViewType(
        item: UpdateItem,
        items: List<UpdateItem>,
        position: Int
    ): Boolean {
        return item is UpdateItem.UpdateCardRebuke
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): NoteViewHolder {
        return NoteViewHolder(
            ItemUpdateCardRebukeBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * Partial-update payloads are passed over, and each bind sets textComment from scratch. That
     * is enough because it is the only view written.
     */
    override fun onBindViewHolder(
        item: UpdateItem.UpdateCardRebuke,
        viewHolder: NoteViewHolder,
        payloads: MutableList<Any?>
    ) {
        viewHolder.bind(item)
    }

    inner class NoteViewHolder(
        private val binding: ItemUpdateCardRebukeBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(noteItem: UpdateItem.UpdateCardRebuke) {
            binding.apply {
                textComment.text = noteItem.text
            }
        }

    }
}
