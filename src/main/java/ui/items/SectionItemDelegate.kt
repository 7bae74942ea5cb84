/*
 * Adapter delegate that pairs UpdateListBase items with an UpdateRebukeItemBinding row. The
 * adapter consults isForViewType, inflates the row in createViewHolder and routes bindViewHolder
 * through bindItem to the view holder's bind. matchesItem returns false for every item, so the
 * adapter never selects this delegate for any position.
 */
package ui.items

import app.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.UpdateItem
import app.ui.binding.UpdateRebukeItemBinding

class SectionItemDelegate() : AdapterDelegate<UpdateItem, UpdateItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: UpdateItem, items: List<UpdateItem>, position: Int): Boolean {
        return matchesItem(item as UpdateItem, items, position)
    }

    /**
     * Casting to UpdateListBase and SectionViewHolder relies on the adapter having chosen this
     * delegate through isForViewType.
     */
    override fun bindViewHolder(item: UpdateItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        return bindItem(
            item = item as UpdateItem.UpdateListBase,
            viewHolder = holder as SectionViewHolder,
            payloads = payloads
        )
    }

    fun matchesItem(item: UpdateItem, items: List<Any>, position: Int): Boolean {
        return false

    }

    fun bindItem(
        item: UpdateItem.UpdateListBase,
        viewHolder: SectionViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)

    }


    /**
     * Inflates without attaching to the parent, leaving RecyclerView to add the row.
     */
    override fun createViewHolder(parent: ViewGroup): SectionViewHolder {
        return SectionViewHolder(

            UpdateRebukeItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        )
    }

    inner class SectionViewHolder(
        val binding: UpdateRebukeItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: UpdateItem.UpdateListBase) {
            val textDate = binding.textDate
            // Binding is not supported for this item type.
            throw NullPointerException()
        }

    }

}
