/*
 * Renders one menu row for a ChildsViewModel inside a delegate-based RecyclerView adapter.
 * isForViewType claims the item, createViewHolder inflates the layout, and bindViewHolder passes
 * the item to the holder. The holder shows up to two gender avatars, a "+N" counter for the
 * remaining children, the row text and a navigation sign. It picks the background and top padding
 * from the row's place in its group and sends clicks to the shared MenuItemClickListener.
 */
package app.list.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import ui.menu.MenuItemAdapter.MenuItemClickListener
import app.model.ItemViewModel
import app.model.ItemViewModel.ChildsViewModel
import app.ui.binding.ItemMoreChildsBinding
import app.ui.util.dpToPx
import app.ui.util.visible
import com.tornetra.client.R

class AvatarItemAdapterDelegate(
        private val clickListener: MenuItemClickListener) :
        AdapterDelegate<ChildsViewModel, ItemViewModel, AvatarItemAdapterDelegate.AvatarItemViewHolder>() {
    /**
     * The row type is chosen only by the item's runtime class; the list and position arguments are
     * not used.
     */
    override fun isForViewType(item: ItemViewModel, items: List<ItemViewModel>, position: Int) =
            item is ChildsViewModel


    override fun bindViewHolder(item: ChildsViewModel, viewHolder: AvatarItemViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup) =
            AvatarItemViewHolder(
                    ItemMoreChildsBinding.inflate(LayoutInflater.from(parent.context), parent, false))


    inner class AvatarItemViewHolder(private val binding: ItemMoreChildsBinding) : RecyclerView.ViewHolder(
            binding.root) {
        fun bind(data: ChildsViewModel) {
            // Slots 0 and 1 read childsMales[0] and [1]. A missing entry gives null, which sets
            // the boy drawable but hides the view, so a single child shows only image1.
            listOf(binding.image1, binding.image2).forEachIndexed { index, view ->
                val male = data.childsMales.getOrNull(index)
                view.setImageResource(
                        if (male != false) R.drawable.ic_boy_default_avatar
                        else R.drawable.ic_girl_default_avatar)
                view.visible = male != null
            }

            // Number of children not shown as avatars
            val childsLeft = data.childsMales.size - 2
            // For example, five children give 5 - 2 = 3 and the counter reads "+3"; with two or
            // fewer children the value is zero or negative and the counter is hidden.
            binding.image3.visible = childsLeft > 0
            // The text is written only when there is a count to show, so a hidden counter on a
            // recycled holder keeps its earlier text.
            if (childsLeft > 0) {
                binding.image3.text = "+$childsLeft"
            }
            binding.name.text = data.text

            binding.linkSign.visible = data.hasNavigation
            // A row that is both top and bottom is alone in its group, and a row that is neither
            // is a middle row.
            binding.rootLayout.setBackgroundResource(
                    if (data.isTop && data.isBottom) {
                        R.drawable.bg_item
                    } else if (!data.isTop && !data.isBottom) {
                        R.drawable.bg_item_middle
                    } else if (data.isTop) {
                        R.drawable.bg_item_top
                    } else {
                        R.drawable.bg_item_bottom
                    })
            binding.rootLayout.setOnClickListener { clickListener.onMoreItemClickListener(data) }

            // First rows, alone or not, get 16 dp of top padding to separate groups; every other
            // row is reset to zero, because holders are reused across positions.
            if (data.isTop && data.isBottom) {
                binding.root.setPadding(0, dpToPx(16), 0, 0)
            } else if (data.isTop) {
                binding.root.setPadding(0, dpToPx(16), 0, 0)
            } else {
                binding.root.setPadding(0, 0, 0, 0)
            }
            // The delimiter is drawn above every row except the first one in a group.
            binding.topDelimiter.visible = !data.isTop
        }
    }
}
