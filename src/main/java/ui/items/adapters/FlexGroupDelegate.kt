package ui.items.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageSelectorItemBinding
import com.google.android.flexbox.FlexboxLayoutManager
import items.ItemAdapter
import items.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Adapter delegate that shows a FlexItem's children in a nested flexbox list and reports selection
 * changes to the listener.
 */
class FlexGroupDelegate(
    private val listener: ItemAdapter.ItemClickListener?
) : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        FlexViewHolder(
            ImageSelectorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun isForViewType(item: Any, list: List<*>, index: Int): Boolean =
        matchesItem(item as ListItem,list,index)

    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, list: List<*>) =
        bindItem(item as ListItem.FlexItem,holder as FlexViewHolder,list)

    fun matchesItem(item: ListItem, items: List<*>, index: Int) =
        item is ListItem.FlexItem

    fun bindItem(item: ListItem.FlexItem, viewHolder: FlexViewHolder, payloads: List<*>) {
        viewHolder.bind(item)
    }


    /**
     * Inner so it can reach the delegate's listener.
     */
    inner class FlexViewHolder(
        private val binding: ImageSelectorItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var adapter: ItemAdapter

        fun bind(data: ListItem.FlexItem) {

            // Each bind builds a fresh nested adapter, so earlier selection state lives only in
            // the items passed in.
            adapter = ItemAdapter(
                object : ItemAdapter.ItemClickListener {
                    override fun onItemClick(item: ListItem, payload: Any?) {
                        // Clicks on items that are not SelectableItem, or before bind, are not
                        // forwarded.
                        val selected = markSelected(item, payload) ?: return
                        listener?.onItemClick(selected, payload)
                    }
                }
            )

            binding.list.run {
                layoutManager = FlexboxLayoutManager(binding.root.context)
                adapter = this@FlexViewHolder.adapter
                // No animator, so rewriting every item on a selection change does not animate.
                itemAnimator = null
            }

            adapter.setItems(data.items.toMutableList())
        }

        // Marks the item with the clicked item's id as selected and all other selectable items as not selected
        private fun markSelected(item: ListItem, payload: Any?): ListItem? {
            // A click can arrive before bind has set the adapter.
            if (!this::adapter.isInitialized) return null
            val data = (item as? ListItem.SelectableItem) ?: return null

            var selected: ListItem.SelectableItem? = null
            adapter.setItems(
                adapter.items.map { i ->
                    var _i = i
                    if (_i is ListItem.SelectableItem) {
                        val isSame = _i.id == data.id
                        // Only the item whose id matches becomes selected; with duplicate ids the
                        // last match is returned.
                        _i = _i.copy(selected = isSame).also {
                            if (isSame) selected = it
                        }
                    }
                    _i
                }.toMutableList()
            )

            // Null when no item in the list has the clicked id.
            return selected
        }
    }

}
