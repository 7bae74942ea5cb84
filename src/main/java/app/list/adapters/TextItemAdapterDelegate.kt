/*
 * Renders a ButtonViewModel as a plain text row in the delegate-based menu adapter, with no icon,
 * background or padding logic. A tap on the row's layout sends the item to the shared
 * MenuItemClickListener.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import ui.menu.MenuItemAdapter.MenuItemClickListener
import app.model.ItemViewModel
import app.model.ItemViewModel.ButtonViewModel
import app.ui.binding.MoreButtonItemBinding

class TextItemAdapterDelegate(
        private val clickListener: MenuItemClickListener) :
        AdapterDelegate<ButtonViewModel, ItemViewModel, TextItemAdapterDelegate.TextItemViewHolder>() {
    /**
     * The delegate is matched only by the item's runtime type.
     */
    override fun isForViewType(item: ItemViewModel, items: List<ItemViewModel>, position: Int) =
            item is ButtonViewModel

    override fun bindViewHolder(item: ButtonViewModel, viewHolder: TextItemViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup) =
            TextItemViewHolder(
                    MoreButtonItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    inner class TextItemViewHolder(private val binding: MoreButtonItemBinding) : RecyclerView.ViewHolder(
            binding.root) {
        fun bind(data: ButtonViewModel) {
            binding.text.text = data.text


            // The same onMoreItemClickListener callback gets user, link, children and button
            // items, so the listener has to tell the item types apart itself.
            binding.layout.setOnClickListener { clickListener.onMoreItemClickListener(data) }
        }
    }
}
