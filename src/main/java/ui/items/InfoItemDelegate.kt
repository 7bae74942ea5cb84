/*
 * Supplies the adapter-delegates row for UpdateItem.UpdateCardSubtitle items. isForViewType claims
 * those items and onCreateViewHolder inflates the subtitle card layout. onBindViewHolder receives
 * the item already typed as UpdateCardSubtitle and writes its text into subtitleText.
 */
package ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemUpdateCardSubtitleBinding
import app.model.UpdateItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class InfoItemDelegate : AbsListItemAdapterDelegate<UpdateItem.UpdateCardSubtitle, UpdateItem, InfoItemDelegate.InfoViewHolder>() {

    override fun isForViewType(
        item: UpdateItem,
        items: List<UpdateItem>,
        position: Int
    ): Boolean {
        return item is UpdateItem.UpdateCardSubtitle
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): InfoViewHolder {
        return InfoViewHolder(
            ItemUpdateCardSubtitleBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    /**
     * Payloads are not read, so every bind, full or partial, rewrites the whole row.
     */
    override fun onBindViewHolder(
        item: UpdateItem.UpdateCardSubtitle,
        viewHolder: InfoViewHolder,
        payloads: MutableList<Any?>
    ) {
        viewHolder.bind(item)
    }

    inner class InfoViewHolder(
        private val binding: ItemUpdateCardSubtitleBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the text is set; the rest of the layout stays as inflated.
         */
        fun bind(infoItem: UpdateItem.UpdateCardSubtitle) {
            binding.apply {
                subtitleText.text = infoItem.text
            }
        }

    }
}
