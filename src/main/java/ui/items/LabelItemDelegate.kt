/*
 * Adapter delegate that renders UpdateTitleViewModel entries as title rows in a RecyclerView. The
 * adapter asks isForViewType to pick this delegate and calls createViewHolder to inflate
 * UpdateTitleItemBinding. It then calls bindViewHolder, which casts the item and holder and passes
 * them to bindItem; the view holder copies the section title into the text view.
 */
package ui.items

import app.ui.adapter.AdapterDelegate
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.UpdateItem
import app.ui.binding.UpdateTitleItemBinding

class LabelItemDelegate() : AdapterDelegate<UpdateItem, UpdateItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: UpdateItem, items: List<UpdateItem>, position: Int): Boolean {
        return matchesItem(item as UpdateItem, items, position)
    }

    /**
     * The casts hold only when the adapter routes items through isForViewType first, since
     * matchesItem accepts only UpdateTitleViewModel.
     */
    override fun bindViewHolder(item: UpdateItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        return bindItem(
            item = item as UpdateItem.UpdateTitleViewModel,
            viewHolder = holder as LabelViewHolder,
            payloads = payloads
        )
    }

    fun matchesItem(item: UpdateItem, items: List<Any>, position: Int): Boolean =
        item is UpdateItem.UpdateTitleViewModel

    fun bindItem(
        item: UpdateItem.UpdateTitleViewModel,
        viewHolder: LabelViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)

    }


    /**
     * attachToParent is false because RecyclerView adds the row itself.
     */
    override fun createViewHolder(parent: ViewGroup): LabelViewHolder {
        return LabelViewHolder(

            UpdateTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        )
    }

    inner class LabelViewHolder(
        val binding: UpdateTitleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {


        fun bind(item: UpdateItem.UpdateTitleViewModel) {
            binding.textTitle.text = item.section.title

        }

    }

}
