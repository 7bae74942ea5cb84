/*
 * RecyclerView list adapter for menu entries. It registers group, icon, text and avatar item
 * delegates that share one click listener, and it updates its list by diffing. setItems computes a
 * DiffUtil result between the current and new lists, swaps the new list in, then dispatches the
 * change notifications.
 */
package ui.menu

import androidx.recyclerview.widget.DiffUtil
import app.list.adapters.AvatarItemAdapterDelegate
import app.list.adapters.GroupItemAdapterDelegate
import app.list.adapters.IconItemAdapterDelegate
import app.list.adapters.TextItemAdapterDelegate
import app.adapter.ListAdapterBase
import app.model.ItemViewModel

class MenuItemAdapter(
    clickListener: MenuItemClickListener
) : ListAdapterBase<ItemViewModel>() {

    init {
        delegatesManager
            .addDelegate(GroupItemAdapterDelegate(clickListener))
            .addDelegate(IconItemAdapterDelegate(clickListener))
            .addDelegate(TextItemAdapterDelegate(clickListener))
            .addDelegate(AvatarItemAdapterDelegate(clickListener))
    }

    override fun setItems(newItems: List<ItemViewModel>) {
        val old = this.items ?: emptyList()
        // The diff must be taken against the old list before replaceItems replaces it; a null
        // current list counts as empty.
        val diffResult = DiffUtil.calculateDiff(MenuItemDiffCallback(old, newItems))
        super.replaceItems(newItems)
        // Dispatching after the swap means the change notifications arrive when the adapter
        // already returns the new items.
        diffResult.dispatchUpdatesTo(this)
    }

    class MenuItemDiffCallback(
        val old: List<ItemViewModel>,
        val new: List<ItemViewModel>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return old.size
        }

        override fun getNewListSize(): Int {
            return new.size
        }

        /**
         * Items match by rawID. For example, old [A, B] and new [B, C] by rawID gives A removed, C
         * inserted and B kept.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition].rawID == new[newItemPosition].rawID
        }

        @Suppress("UnsafeCast")
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // DiffUtil calls this only for pairs that areItemsTheSame matched; returning false
            // makes it dispatch a change for that position.
            return old[oldItemPosition].isSameContent(new[newItemPosition])
        }
    }

    interface MenuItemClickListener {
        fun onMoreItemClickListener(
            item: ItemViewModel,
            data: kotlin.Any? = null)
    }
}
