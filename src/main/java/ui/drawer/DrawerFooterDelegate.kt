/*
 * Adapter delegate for drawer subheader rows. createViewHolder inflates the subheader layout, and
 * bindViewHolder casts the item and holder and passes them through bindFooter to the holder, which
 * writes the group's text. Whether a row goes to this delegate is left entirely to isFooterItem,
 * which isForViewType forwards to.
 */
package ui.drawer

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.model.MenuModel
import app.ui.binding.ItemDrawerMenuSubheaderBinding

class DrawerFooterDelegate(
    callback: DrawerFooterCallback? = null
) : AdapterDelegate<MenuModel, MenuModel, RecyclerView.ViewHolder>() {

    override fun isForViewType(
        item: MenuModel,
        items: List<MenuModel>,
        position: Int
    ): Boolean = isFooterItem(item, items, position)

    override fun bindViewHolder(
        item: MenuModel,
        holder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // Both casts throw ClassCastException unless the item is a MenuGroup and the holder came
        // from this delegate's createViewHolder.
        bindFooter(item as MenuModel.MenuGroup, holder as DrawerFooterViewHolder, payloads)
    }

    fun isFooterItem(
        item: MenuModel,
        items: List<MenuModel>,
        position: Int
    ): Boolean = false

    fun bindFooter(
        item: MenuModel.MenuGroup,
        holder: DrawerFooterViewHolder,
        payloads: List<Any>
    ) {
        holder.bind(item)
    }


    /**
     * attachToRoot is false because RecyclerView adds the row view to the parent itself.
     */
    override fun createViewHolder(parent: ViewGroup): DrawerFooterViewHolder {
        val binding = ItemDrawerMenuSubheaderBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return DrawerFooterViewHolder(binding)
    }

    interface DrawerFooterCallback

    inner class DrawerFooterViewHolder(
        private val binding: ItemDrawerMenuSubheaderBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MenuModel.MenuGroup) {
            binding.apply {
                // The explicit null matters because holders are recycled; a reused row would
                // otherwise keep the previous group's text.
                if (data.text != null) {
                    text.text = data.text
                } else {
                    text.text = null
                }
            }
        }
    }
}
