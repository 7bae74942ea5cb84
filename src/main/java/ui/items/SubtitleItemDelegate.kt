/*
 * Renders UpdateItem.UpdateCardTitle items with the card title layout in an adapter-delegates
 * list. isForViewType selects them by type, and onCreateViewHolder inflates the layout without
 * attaching it to the parent. bind copies the item's title into titleText.
 */
package ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemUpdateCardTitleBinding
import app.model.UpdateItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class SubtitleItemDelegate : AbsListItemAdapterDelegate<UpdateItem.UpdateCardTitle, UpdateItem, SubtitleItemDelegate.SubtitleViewHolder>() {

    override fun isForViewType(
        item: UpdateItem,
        items: List<UpdateItem>,
        position: Int
    ): Boolean {
        return item is UpdateItem.UpdateCardTitle
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): SubtitleViewHolder {
        return SubtitleViewHolder(
            ItemUpdateCardTitleBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * Payloads are not read; each bind sets the title again in full.
     */
    override fun onBindViewHolder(
        item: UpdateItem.UpdateCardTitle,
        viewHolder: SubtitleViewHolder,
        payloads: MutableList<Any?>
    ) {
        viewHolder.bind(item)
    }

    inner class SubtitleViewHolder(
        private val binding: ItemUpdateCardTitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The title is the only field set from the item.
         */
        fun bind(subtitleItem: UpdateItem.UpdateCardTitle) {

            binding.apply {
                titleText.text = subtitleItem.title
            }
        }

    }
}
