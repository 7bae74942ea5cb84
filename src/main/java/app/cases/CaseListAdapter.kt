/*
 * Shows CaseItem lists through a selector delegate and animates changes with a DiffUtil result
 * computed before the stored list is replaced.
 */
package app.cases

import app.adapter.ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import app.ui.selector.SelectorAdapter

class CaseListAdapter(binder: Binder) : ListAdapterBase<CaseItem>() {
    
    override fun setItems(newItems: List<CaseItem>) {
        // Diffs against the old list, or an empty one when none is stored yet, before
        // replaceItems, so the dispatched updates describe the change to the new list.
        val result = DiffUtil.calculateDiff(DiffCallback(items ?: emptyList(), newItems))
        super.replaceItems(newItems)
        result.dispatchUpdatesTo(this)
    }
    
    init {
        delegatesManager.addDelegate(SelectorAdapter(binder))
    }
    
    interface Binder {
        fun bind(item: CaseItem, payload: Any?)
    }
    
    class DiffCallback(
        val old: List<CaseItem>,
        val new: List<CaseItem>
    ) : DiffUtil.Callback() {
        
        /**
         * Case keys put the class name before rawID, so rows match by kind and id together.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = old[oldItemPosition].key() == new[newItemPosition].key()
        
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean
            = old[oldItemPosition].isSameKind(new[newItemPosition]) && old[oldItemPosition] == new[newItemPosition]
        
        override fun getNewListSize(): Int = new.size
        override fun getOldListSize(): Int = old.size
    }
}
