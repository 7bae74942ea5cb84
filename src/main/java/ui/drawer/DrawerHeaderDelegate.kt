/*
 * Adapter delegate that claims MenuDivider items and shows each one as a drawer section title row.
 * createViewHolder inflates the row layout, and bindViewHolder casts and forwards through
 * bindSection to the holder. The holder colours the text by the current night mode and shows or
 * hides it depending on whether the divider has text.
 */
package ui.drawer

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.model.MenuModel
import app.ui.binding.ItemDrawerMenuSchoolItemBinding
import app.ui.util.setVisible
import com.tornetra.client.R

internal class DrawerHeaderDelegate(
    callback: DrawerHeaderCallback?
) : AdapterDelegate<MenuModel, MenuModel, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: MenuModel, items: List<MenuModel>, position: Int): Boolean {
        return isSectionItem(item, items, position)
    }

    override fun bindViewHolder(item: MenuModel, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        // These casts hold because isForViewType admits only MenuDivider; other pairings throw
        // ClassCastException.
        bindSection(item as MenuModel.MenuDivider, holder as DrawerHeaderViewHolder, payloads)
    }

    /**
     * Only the item's type decides; the list and position are ignored.
     */
    fun isSectionItem(item: MenuModel, items: List<MenuModel>, position: Int): Boolean {
        return item is MenuModel.MenuDivider
    }

    fun bindSection(
        item: MenuModel.MenuDivider,
        holder: DrawerHeaderViewHolder,
        payloads: List<Any>
    ) {
        holder.bind(item)
    }

    /**
     * attachToRoot is false because RecyclerView attaches the row view itself.
     */
    override fun createViewHolder(parent: ViewGroup): DrawerHeaderViewHolder {
        val binding = ItemDrawerMenuSchoolItemBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawerHeaderViewHolder(binding)
    }

    interface DrawerHeaderCallback

    internal inner class DrawerHeaderViewHolder(
        private val binding: ItemDrawerMenuSchoolItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MenuModel.MenuDivider) {
            binding.apply {
                val configuration = root.resources.configuration
                // Masking keeps only the night bits of uiMode, so other mode bits such as the UI
                // type don't affect the check; an undefined night mode counts as light.
                val isDarkMode =
                    (configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == (Configuration.UI_MODE_NIGHT_YES)
                // The colour is resolved on every bind, so a recycled row picks up the mode in
                // force at bind time.
                text.setTextColor(
                    ContextCompat.getColor(
                        root.context,
                        if (isDarkMode) R.color.drawerItemSelected else R.color.drawerItem
                    )
                )

                // A null text only hides the view and leaves its previous text in place; the next
                // non-null bind overwrites that text and makes the view visible again.
                if (data.text != null) {
                    text.setVisible(true)
                    text.text = data.text
                } else {
                    text.setVisible(false)
                }
            }
        }
    }
}
