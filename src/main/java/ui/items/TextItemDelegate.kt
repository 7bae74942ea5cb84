/*
 * Adapter delegate that pairs UpdateTitleBase items with an ItemUpdateNoteBinding row. Selection
 * goes through isForViewType and createViewHolder inflates the row. bindViewHolder casts the item
 * and holder and forwards them through bindItem to TextViewHolder.bind. Because matchesItem
 * answers false for any item, the adapter never routes an item here.
 */
package ui.items

import app.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.UpdateItem
import app.ui.binding.ItemUpdateNoteBinding

class TextItemDelegate() : AdapterDelegate<UpdateItem, UpdateItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: UpdateItem, items: List<UpdateItem>, position: Int): Boolean {
        return matchesItem(item as UpdateItem, items, position)
    }

    /**
     * The casts to UpdateTitleBase and TextViewHolder assume the adapter picked this delegate
     * through isForViewType.
     */
    override fun bindViewHolder(item: UpdateItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        return bindItem(
            item = item as UpdateItem.UpdateTitleBase,
            viewHolder = holder as TextViewHolder,
            payloads = payloads
        )
    }

    fun matchesItem(item: UpdateItem, items: List<Any>, position: Int): Boolean {
        return false

    }

    fun bindItem(
        item: UpdateItem.UpdateTitleBase,
        viewHolder: TextViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)

    }


    /**
     * Passes false for attachToParent so RecyclerView can attach the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): TextViewHolder {
        return TextViewHolder(

            ItemUpdateNoteBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        )
    }

    inner class TextViewHolder(
        val binding: ItemUpdateNoteBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: UpdateItem.UpdateTitleBase) {
            val textDate = binding.textDate
            // Binding is not supported for this item type.
            throw NullPointerException()
        }

    }

}
