/*
 * Renders UpdateItem.UpdateCardNote items with the card note layout. The type check in
 * isForViewType routes them here, and each bind writes the note's text into the layout's text
 * view.
 */
package ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemUpdateCardNoteBinding
import app.model.UpdateItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class TitleItemDelegate : AbsListItemAdapterDelegate<UpdateItem.UpdateCardNote, UpdateItem, TitleItemDelegate.TitleViewHolder>() {

    override fun isForViewType(
        item: UpdateItem,
        items: List<UpdateItem>,
        position: Int
    ): Boolean {
        return item is UpdateItem.UpdateCardNote
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): TitleViewHolder {
        return TitleViewHolder(
            ItemUpdateCardNoteBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * The payloads list is not consulted, so partial rebinds redo the full bind.
     */
    override fun onBindViewHolder(
        item: UpdateItem.UpdateCardNote,
        viewHolder: TitleViewHolder,
        payloads: MutableList<Any?>
    ) {
        viewHolder.bind(item)
    }

    inner class TitleViewHolder(
        private val binding: ItemUpdateCardNoteBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(noteItem: UpdateItem.UpdateCardNote) {

            with(binding) {
                // The outer text is the binding's view; the inner one is its TextView property.
                text.text = noteItem.text
            }
        }

    }
}
