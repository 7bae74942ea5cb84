package app.list

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListAdapterBase
import app.delegate.HostedItemDelegate
import app.delegate.ItemDelegate
import rating.model.Rating

class DiffListAdapter(itemsHost: ItemsHost) : ListAdapterBase<Rating>() {

    init {
        delegatesManager.addDelegate(ItemDelegate())
            .addDelegate(HostedItemDelegate(itemsHost))
    }

    /**
     * The diff is computed against the list held before the update, with null treated as empty, so
     * it must run before replaceItems replaces it.
     */
    override fun setItems(newItems: List<Rating>) {
        val result = DiffUtil.calculateDiff(
            ItemsDiffCallback(items ?: emptyList(), newItems)
        )
        super.replaceItems(newItems)

        // Dispatch only after the new list is stored, so rebinding positions read the new items.
        result.dispatchUpdatesTo(this)
    }

    interface ItemsHost

    class ItemsDiffCallback(
        private val old: List<Rating>,
        private val new: List<Rating>
    ) : DiffUtil.Callback() {

        override fun getOldListSize(): Int = old.size

        override fun getNewListSize(): Int = new.size

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Identity is decided by ident alone; isSameKind and equality then decide whether a
            // matched row needs rebinding.
            return old[oldItemPosition].ident == new[newItemPosition].ident
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            return old[oldItemPosition].isSameKind(new[newItemPosition]) && old[oldItemPosition] == new[newItemPosition]
        }

    }
}
