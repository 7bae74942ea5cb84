/*
 * Adapter delegate that claims MenuItem entries and binds each one to a drawer row with a label,
 * badge, icon and selection styling. createViewHolder inflates the row, and bindViewHolder casts
 * and forwards through bindMenuItem to the holder. The holder's bind sets the views and installs a
 * fresh click handler that reaches the delegate's listener through handleClick. Night mode is read
 * from the row's resources on each bind.
 */
package ui.drawer

import android.content.res.Configuration
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.model.MenuModel
import app.ui.binding.ItemDrawerMenuItemBinding
import app.ui.util.setVisible
import com.tornetra.client.R

/**
 * Renders MenuItem entries; clicks go to the optional listener, and a null listener ignores them.
 */
class DrawerItemDelegate(
    private val listener: ItemClickListener?
) : AdapterDelegate<MenuModel, MenuModel, RecyclerView.ViewHolder>() {

    override fun isForViewType(
        item: MenuModel,
        items: List<MenuModel>,
        position: Int
    ): Boolean = isMenuItem(item, items, position)

    override fun bindViewHolder(
        item: MenuModel,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // These casts hold because isForViewType admits only MenuItem and createViewHolder builds
        // only DrawerItemViewHolder; any other pairing throws ClassCastException.
        bindMenuItem(item as MenuModel.MenuItem, holder as DrawerItemViewHolder, payloads)
    }

    /**
     * Only the item's type decides; the list and position are ignored.
     */
    fun isMenuItem(
        item: MenuModel,
        items: List<MenuModel>,
        position: Int
    ): Boolean {
        return item is MenuModel.MenuItem
    }

    fun bindMenuItem(
        item: MenuModel.MenuItem,
        holder: DrawerItemViewHolder,
        payloads: List<Any>
    ) {
        holder.bind(item)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup): DrawerItemViewHolder {
        val binding = ItemDrawerMenuItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawerItemViewHolder(binding)
    }

    interface ItemClickListener {
        fun onItemClick(item: MenuModel.MenuItem)
    }

    inner class DrawerItemViewHolder(
        private val binding: ItemDrawerMenuItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MenuModel.MenuItem) {
            val configuration = binding.root.resources.configuration
            val isDarkMode =
                (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == (Configuration.UI_MODE_NIGHT_YES)
            // The badge shows only when bubbleText is non-empty; its text is set either way, so an
            // empty string leaves a hidden, blank badge.
            val bubbleVisible = data.bubbleText.isNotEmpty()
            binding.text.text = data.text
            binding.textBadge.setVisible(bubbleVisible)
            binding.textBadge.text = data.bubbleText
            binding.image.setImageResource(data.icon)
            binding.image.contentDescription = data.contentDescription

            // Background drawable and tint color for the item
            val configs = when {
                // The four cases, checked in order, reduce to selection alone: selected items get
                // the red background and drawerItemSelected colour, and the others get the white
                // background and drawerItem colour, in both night modes. For example, a selected
                // item in light mode hits the third case.
                isDarkMode && data.isSelected -> {
                    Pair(
                        first = R.drawable.bg_menu_item_color_red,
                        second = R.color.drawerItemSelected
                    )
                }
                isDarkMode && data.isSelected.not() -> {
                    Pair(
                        first = R.drawable.bg_menu_item_color_white,
                        second = R.color.drawerItem
                    )
                }
                isDarkMode.not() && data.isSelected -> {
                    Pair(
                        first = R.drawable.bg_menu_item_color_red,
                        second = R.color.drawerItemSelected
                    )
                }
                else -> {
                    Pair(
                        first = R.drawable.bg_menu_item_color_white,
                        second = R.color.drawerItem
                    )
                }
            }
            binding.root.setBackgroundResource(configs.first)
            // Resolves the colour resource to a colour int for the row's context; the same value
            // tints the icon and colours the text.
            val iconColor = ContextCompat.getColor(binding.root.context, configs.second)

            // Custom icons keep their own colours; the filter is cleared explicitly because a
            // recycled view may still carry the tint from an earlier item.
            if (data.customIcon.not()) {
                binding.image.setColorFilter(iconColor, PorterDuff.Mode.SRC_IN)
            } else {
                binding.image.colorFilter = null
            }

            binding.text.setTextColor(iconColor)

            // Replacing the listener on each bind makes it capture this data, so a recycled row
            // reports its current item rather than the one it showed before.
            binding.root.setOnClickListener {
                handleClick(this@DrawerItemDelegate, data, it)
            }
        }

        /**
         * The view argument is not read; only the item is passed on.
         */
        private fun handleClick(
            delegate: DrawerItemDelegate,
            data: MenuModel.MenuItem,
            view: View
        ) {
            delegate.listener?.onItemClick(data)
        }
    }
}
