/*
 * Renders a user row for a UserViewModel in the same delegate-based adapter. The holder fills in
 * the icon, full name, an optional group label, the navigation sign and a special icon, picks a
 * background from the row's top and bottom flags, and reports clicks to the shared
 * MenuItemClickListener.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import ui.menu.MenuItemAdapter.MenuItemClickListener
import app.model.ItemViewModel
import app.model.ItemViewModel.UserViewModel
import app.ui.binding.MoreUserItemBinding
import app.ui.util.invisible
import app.ui.util.visible
import com.tornetra.client.R

class GroupItemAdapterDelegate(
        private val clickListener: MenuItemClickListener) :
        AdapterDelegate<UserViewModel, ItemViewModel, GroupItemAdapterDelegate.GroupItemViewHolder>() {
    override fun isForViewType(item: ItemViewModel, items: List<ItemViewModel>, position: Int) =
            item is UserViewModel

    override fun bindViewHolder(item: UserViewModel, viewHolder: GroupItemViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup) =
            GroupItemViewHolder(MoreUserItemBinding.inflate(LayoutInflater.from(parent.context),parent, false))

    inner class GroupItemViewHolder(private val binding: MoreUserItemBinding) : RecyclerView.ViewHolder(
            binding.root) {


        fun bind(data: UserViewModel) {

            // The image resource is set only when the icon is non-null, so a null icon leaves
            // whatever drawable a recycled holder already had.
            data.icon?.let { binding.image.setImageResource(it) }
            binding.image.invisible = data.icon != null
            binding.name.text = data.fullName

            // An empty group string hides the label, but its text is still assigned.
            binding.group.visible = data.group.isNotEmpty()
            binding.group.text = data.group


            binding.linkSign.visible = data.hasNavigation

            binding.specialIcon.invisible = data.specialIcon != null
            data.specialIcon?.let { binding.specialIcon.setImageResource(it) }

            // A single row uses bg_item, a first row uses bg_item_top and a last row uses
            // bg_item_bottom; a row in the middle also falls back to bg_item.
            val backgroundRes = if (data.isTop && data.isBottom) {
                R.drawable.bg_item
            } else if (data.isTop) {
                R.drawable.bg_item_top
            } else if (data.isBottom) {
                R.drawable.bg_item_bottom
            } else {
                R.drawable.bg_item
            }

            binding.root.setBackgroundResource(backgroundRes)
            // The listener is set on the whole root and passes back the item bound at that moment.
            binding.root.setOnClickListener { clickListener.onMoreItemClickListener(data) }
        }
    }
}
