/*
 * Renders a link row for a LinkViewModel in the delegate-based menu adapter. The holder sets an
 * optional icon, the text and the navigation sign, picks one of four backgrounds from the row's
 * top and bottom flags, adds top padding for group starts and forwards clicks to the shared
 * MenuItemClickListener.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import ui.menu.MenuItemAdapter.MenuItemClickListener
import app.model.ItemViewModel
import app.model.ItemViewModel.LinkViewModel
import app.ui.binding.ItemMoreLinkBinding
import app.ui.util.dpToPx
import app.ui.util.invisible
import app.ui.util.visible
import com.tornetra.client.R

class IconItemAdapterDelegate(
        private val clickListener: MenuItemClickListener) :
        AdapterDelegate<LinkViewModel, ItemViewModel, IconItemAdapterDelegate.IconItemViewHolder>() {
    override fun isForViewType(item: ItemViewModel, items: List<ItemViewModel>, position: Int) =
            item is LinkViewModel

    override fun bindViewHolder(item: LinkViewModel, viewHolder: IconItemViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup) =
            IconItemViewHolder(ItemMoreLinkBinding.inflate(LayoutInflater.from(parent.context),
                    parent, false))

    inner class IconItemViewHolder(private val binding: ItemMoreLinkBinding) : RecyclerView.ViewHolder(
            binding.root) {
        fun bind(data: LinkViewModel) {
            // A null icon skips setImageResource, so a reused holder keeps its previous drawable.
            data.icon?.let { binding.image.setImageResource(it) }
            binding.image.invisible = data.icon != null

            binding.name.text = data.text

            binding.linkSign.visible = data.hasNavigation

            // Both flags true means a standalone row, neither means a middle row, and otherwise
            // the row is the first or last in its group.
            binding.contentRoot.setBackgroundResource(
                    if (data.isTop && data.isBottom) {
                        R.drawable.bg_item
                    } else if (!data.isTop && !data.isBottom) {
                        R.drawable.bg_item_middle
                    } else if (data.isTop) {
                        R.drawable.bg_item_top
                    } else {
                        R.drawable.bg_item_bottom
                    })
            // The background and click target are on contentRoot, while the padding below is
            // applied to rootLayout.
            binding.contentRoot.setOnClickListener { clickListener.onMoreItemClickListener(data) }

            // Every group's first row gets 16 dp of top padding; all other rows are reset to zero
            // so recycled holders don't keep old spacing.
            if (data.isTop && data.isBottom) {
                binding.rootLayout.setPadding(0, dpToPx(16), 0, 0)
            } else if (data.isTop) {
                binding.rootLayout.setPadding(0, dpToPx(16), 0, 0)
            } else {
                binding.rootLayout.setPadding(0, 0, 0, 0)
            }
            // The separator line is shown above every row except the first in a group.
            binding.topDelimiter.visible = !data.isTop
        }
    }
}
