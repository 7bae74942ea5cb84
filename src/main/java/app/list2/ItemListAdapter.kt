package app.list2

import androidx.recyclerview.widget.DiffUtil
import app.adapter.ListAdapterBase
import app.binder.DefaultItemBinder
import app.binder.ItemBinder

/**
 *
 * An adapter with delegates to display the [ListItem]s given.
 *
 */
class ItemListAdapter(listener: ItemClickListener) : ListAdapterBase<ListItem>() {

  interface ItemClickListener {
    fun onItemClick(listItem: ListItem, data: Any?)
  }

  init {
    // Binder order is kept as registered, with the default binder added last.
    delegatesManager.addDelegate(ItemBinder(listener))
          .addDelegate(DefaultItemBinder())
  }

  override fun setItems(newItems: List<ListItem>) {
    // The diff runs against the list shown before replaceItems replaces it; a null current list
    // counts as empty, so every new item is an insert.
    val result = DiffUtil.calculateDiff(ItemDiffCallback(items ?: emptyList<ListItem>(), newItems))
    replaceItems(newItems)
    result.dispatchUpdatesTo(this)
  }

  class ItemDiffCallback(val oldItems: List<ListItem>, val newItems: List<ListItem>) : DiffUtil.Callback() {
    /**
     * Identity is the stable id, so a Text and a Subtitle sharing a rawID still count as different
     * items.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition].getStableId() == newItems[newItemPosition].getStableId()
    /**
     * Two items count as equal in content only when they are of the same subclass and equal, so
     * changed text raises a change event.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = oldItems[oldItemPosition].hasSameType(newItems[newItemPosition]) && oldItems[oldItemPosition] == newItems[newItemPosition]
    override fun getOldListSize() = oldItems.size
    override fun getNewListSize() = newItems.size
  }

}
