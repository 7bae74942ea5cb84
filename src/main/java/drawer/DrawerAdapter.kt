package drawer

import app.adapter.ListAdapterBase
import app.model.MenuModel
import ui.drawer.DrawerFooterDelegate
import ui.drawer.DrawerHeaderDelegate
import ui.drawer.DrawerItemDelegate

/**
 * The drawer menu of the main screen: section items, school/section dividers and group
 * footers. Item clicks go to [listener].
 */
class DrawerAdapter(
    listener: DrawerItemDelegate.ItemClickListener
) : ListAdapterBase<MenuModel>() {

    init {
        delegatesManager
            .addDelegate(DrawerItemDelegate(listener))
            .addDelegate(DrawerHeaderDelegate(null))
            .addDelegate(DrawerFooterDelegate())
    }

    override fun setItems(items: List<MenuModel>) {
        super.setItems(items)
        // Every set redraws the whole list, with no diff and so no item animations.
        notifyDataSetChanged()
    }
}
