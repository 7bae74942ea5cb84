/*
 * Adapter delegate that shows a fixed progress row for UpdateItemSecond entries. isForViewType
 * selects it by type and createViewHolder inflates R.layout.item_progress through inflateView.
 * bindViewHolder casts the item and holder before handing them to bindItem.
 */
package ui.items

import app.ui.adapter.AdapterDelegate
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.UpdateItem
import app.ui.util.inflateView
import com.tornetra.client.R

class ProgressItemDelegate() : AdapterDelegate<UpdateItem, UpdateItem, RecyclerView.ViewHolder>() {

    override fun isForViewType(item: UpdateItem, items: List<UpdateItem>, position: Int): Boolean {
        return matchesItem(item as UpdateItem, items, position)
    }

    override fun bindViewHolder(item: UpdateItem, holder: RecyclerView.ViewHolder, payloads: List<Any>) {
        return bindItem(
            item = item as UpdateItem.UpdateItemSecond,
            viewHolder = holder as ProgressViewHolder,
            payloads = payloads
        )
    }

    fun matchesItem(item: UpdateItem, items: List<Any>, position: Int): Boolean {
        return item is UpdateItem.UpdateItemSecond

    }

    /**
     * Binds nothing: the row shows the inflated layout unchanged, so the item and payloads are
     * ignored.
     */
    fun bindItem(
        item: UpdateItem.UpdateItemSecond,
        viewHolder: ProgressViewHolder,
        payloads: List<Any>
    ) {
    }


    override fun createViewHolder(parent: ViewGroup): ProgressViewHolder {
        return ProgressViewHolder(
            parent.inflateView(R.layout.item_progress)
        )
    }

    /**
     * Keeps no references to child views, since nothing is bound.
     */
    class ProgressViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
