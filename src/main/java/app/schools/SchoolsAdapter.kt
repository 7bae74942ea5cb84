/*
 * Lists schools through a single SchoolAdapterDelegate and uses each item's itemId as its stable
 * id.
 */
package app.schools

import app.adapter.ListAdapterBase

class SchoolsAdapter(
    schoolClickListener: TwoStringListener
) : ListAdapterBase<HasItemId>() {
    init {
        delegatesManager.addDelegate(SchoolAdapterDelegate(schoolClickListener))
        items = ArrayList()
    }

    override fun getItemId(position: Int): Long {
        val item = items!![position] as HasItemId
        return item.itemId.toLong()
    }

    override fun setItems(items: List<HasItemId>) {
        super.replaceItems(items)
        // Redraws every row after a replace, since no diff is computed.
        notifyDataSetChanged()
    }
}
