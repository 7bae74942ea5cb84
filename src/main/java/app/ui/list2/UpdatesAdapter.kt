/*
 * Shows a list of UpdateItem rows through item delegates registered once in init. setItems diffs
 * old against new and dispatches the changes, while addItems, showProgress, hideProgress and
 * removeEmptyState edit the list in place and notify single positions. UpdateItemSecond acts as
 * the progress row and UpdateItemFirst as the empty-state row.
 */
package app.ui.list2

import app.adapter.ListAdapterBase
import androidx.recyclerview.widget.DiffUtil
import app.comments.CommentBubbleRenderer
import app.core.ScreenPositionChecker
import app.model.UpdateItem
import app.provider3.PageLoadListener
import ui.items.InfoItemDelegate
import ui.items.LabelItemDelegate
import ui.items.NoteItemDelegate
import ui.items.ProgressItemDelegate
import ui.items.SectionItemDelegate
import ui.items.SubtitleItemDelegate
import ui.items.TextItemDelegate
import ui.items.TitleItemDelegate
import ui.items.TooltipItemDelegate
import ui.items.TooltipItemDelegate2
import ui.items.UpdateItemDelegate

class UpdatesAdapter(
        tooltipDelegate: CommentBubbleRenderer,
        tooltipGravityDelegate: ScreenPositionChecker,
        updateClickListener: PageLoadListener
) : ListAdapterBase<UpdateItem>() {

    /**
     * Both tooltip delegates receive the same renderer and position checker.
     */
    init {
        delegatesManager
                .addDelegate(LabelItemDelegate())
                .addDelegate(SectionItemDelegate())
                .addDelegate(TextItemDelegate())
                .addDelegate(TooltipItemDelegate(tooltipDelegate, tooltipGravityDelegate))
                .addDelegate(ProgressItemDelegate())
                .addDelegate(UpdateItemDelegate(updateClickListener))
                .addDelegate(SubtitleItemDelegate())
                .addDelegate(InfoItemDelegate())
                .addDelegate(TitleItemDelegate())
                .addDelegate(NoteItemDelegate())
                .addDelegate(TooltipItemDelegate2(tooltipDelegate, tooltipGravityDelegate))

        // An empty list is set here so the later getItems()!! calls find a list.
        setItems(ArrayList())
    }

    fun addItems(items: List<UpdateItem>) {
        // The old size is the insert start: with 3 rows and 2 new items, positions 3 and 4 are
        // reported.
        val itemCount = getItems()!!.size
        getItems()!!.addAll(items)
        notifyItemRangeInserted(itemCount, items.size)
    }

    fun showProgress() {
        val items = getItems()!!
        val progressItem = UpdateItem.UpdateItemSecond
        // Keeps at most one progress row in the list.
        if (items.contains(progressItem)) return

        if (items.add(progressItem)) {
            // the item was appended, so it sits at the last position
            notifyItemInserted(itemCount - 1)
        }
    }

    fun clearItems() {
        setItems(ArrayList())
    }

    val isEmpty: Boolean
        get() = getItems()!!.size == 0

    fun removeEmptyState() {
        val emptyItem = UpdateItem.UpdateItemFirst
        // itemCount is read after the removal, so with 5 rows before it, the notification names
        // position 4, the former last row.
        if (getItems()!!.remove(emptyItem)) notifyItemRemoved(itemCount)
    }

    fun hideProgress() {
        val items = getItems()!!
        // As in removeEmptyState, the reported position is the size after removal.
        if (items.remove(UpdateItem.UpdateItemSecond)) {
            notifyItemRemoved(itemCount)
        }
    }

    override fun setItems(newItems: List<UpdateItem>) {
        // A null current list counts as empty, so the first call diffs from nothing.
        val oldItems = items as List<UpdateItem>? ?: emptyList()
        val callback: DiffUtil.Callback = ItemDiffCallback(oldItems, newItems)
        val diff = DiffUtil.calculateDiff(callback)
        // The diff is computed against the old list before replacement and dispatched after, so
        // the notifications match the new contents.
        super<ListAdapterBase>.replaceItems(newItems)
        diff.dispatchUpdatesTo(this)
    }

    /**
     * Callback для получения изменений для DiffUtil
     */
    class ItemDiffCallback(val oldItems: List<UpdateItem>, val newItems: List<UpdateItem>) : DiffUtil.Callback() {
        override fun getOldListSize(): Int {
            return oldItems.size
        }

        override fun getNewListSize(): Int {
            return newItems.size
        }

        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows match by id only; content equality is checked separately.
            return oldItems[oldItemPosition].id == newItems[newItemPosition].id
        }

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            // Rows with the same id count as unchanged only when they are of the same type and equal,
            // so a changed row is rebound.
            return oldItems[oldItemPosition].isSameType(newItems[newItemPosition]) && oldItems[oldItemPosition] == newItems[newItemPosition]
        }
    }
}
