/*
 * Adapter delegate that shows a retry row, inflated from ErrorItemBinding, for UpdateItemFirst
 * entries. It also implements PageLoadListener by forwarding loadNextPage to the injected
 * listener, so a retry click goes through the delegate to that listener. The adapter selects it by
 * type in isForViewType and inflates the row in createViewHolder. bindViewHolder casts the item
 * and holder and reaches bindItem, which wires the click.
 */
package ui.items

import app.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.UpdateItem
import app.ui.binding.ErrorItemBinding
import app.provider3.PageLoadListener

class UpdateItemDelegate(
    private val updateClickListener: PageLoadListener
) : AdapterDelegate<UpdateItem, UpdateItem, RecyclerView.ViewHolder>(), PageLoadListener {

    override fun loadNextPage() {
        updateClickListener.loadNextPage()
    }

    override fun isForViewType(item: UpdateItem, items: List<UpdateItem>, position: Int): Boolean {
        return matchesItem(item as UpdateItem, items, position)
    }

    override fun bindViewHolder(item: UpdateItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        return bindItem(
            item = item as UpdateItem.UpdateItemFirst,
            viewHolder = holder as UpdateViewHolder,
            payloads = payloads
        )
    }

    fun matchesItem(item: UpdateItem, items: List<Any>, position: Int): Boolean {
        return item is UpdateItem.UpdateItemFirst

    }

    fun bindItem(
        item: UpdateItem.UpdateItemFirst,
        viewHolder: UpdateViewHolder,
        payloads: List<Any>
    ) {
        // Only the click listener is set, and none of the item's data is shown. Re-binding
        // therefore just replaces the listener with an equivalent one.
        viewHolder.bindClickListener()

    }

    override fun createViewHolder(parent: ViewGroup): UpdateViewHolder {
        return UpdateViewHolder(
            ErrorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class UpdateViewHolder(
        val binding: ErrorItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

       fun bindClickListener(){
            // Calls the outer delegate's loadNextPage, reachable because the holder is an inner
            // class.
            binding.buttonRetry.setOnClickListener { loadNextPage() }
        }
    }

}
