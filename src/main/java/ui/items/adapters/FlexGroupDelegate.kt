/*
 * Handles SelectorItem.ImageSelector entries in a list built from adapter delegates. Each one gets
 * a nested RecyclerView with a flexbox layout and its own SelectorAdapter holding the selector's
 * images. A click in that nested list rebuilds its items so that only the image with the clicked
 * id is marked selected. The updated copy of that image then goes to the outer listener.
 */
package ui.items.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ImageSelectorItemBinding
import com.google.android.flexbox.FlexboxLayoutManager
import selector.SelectorAdapter
import selector.SelectorItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Adapter delegate that shows an image selector's images in a nested flexbox list and reports selection
 * changes to the listener.
 */
class FlexGroupDelegate(
    private val listener: SelectorAdapter.Listener?
) : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        FlexViewHolder(
            ImageSelectorItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Casts before checking, so any item that is not a SelectorItem throws ClassCastException.
     */
    override fun isForViewType(item: Any, list: List<*>, index: Int): Boolean =
        matchesItem(item as SelectorItem,list,index)

    /**
     * The casts hold because isForViewType only accepts ImageSelector items for this delegate,
     * whose holders are FlexViewHolder.
     */
    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, list: List<*>) =
        bindItem(item as SelectorItem.ImageSelector,holder as FlexViewHolder,list)

    fun matchesItem(item: SelectorItem, items: List<*>, index: Int) =
        item is SelectorItem.ImageSelector

    /**
     * Payloads are ignored; every bind rebuilds the nested list from scratch.
     */
    fun bindItem(item: SelectorItem.ImageSelector, viewHolder: FlexViewHolder, payloads: List<*>) {
        viewHolder.bind(item)
    }


    inner class FlexViewHolder(
        private val binding: ImageSelectorItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        lateinit var adapter: SelectorAdapter

        fun bind(data: SelectorItem.ImageSelector) {

            // Each bind replaces the nested adapter; the click callback reads the field at click
            // time, so it works on the current adapter.
            adapter = SelectorAdapter(
                object : SelectorAdapter.Listener {
                    override fun onItemClick(item: SelectorItem, payload: Any?) {
                        val selected = markSelected(item, payload) ?: return
                        // Forwards the new copy with isSelected true, not the clicked item itself.
                        listener?.onItemClick(selected, payload)
                    }
                }
            )

            binding.list.run {
                layoutManager = FlexboxLayoutManager(binding.root.context)
                adapter = this@FlexViewHolder.adapter
                // Without an animator, swapping the items on each click shows no change animation.
                itemAnimator = null
            }

            // A mutable copy, so later setItems calls in markSelected do not touch the
            // ImageSelector's own list.
            adapter.setItems(data.images.toMutableList())
        }

        // Marks the item with the clicked item's id as selected and all other selectable items as not selected
        private fun markSelected(item: SelectorItem, payload: Any?): SelectorItem? {
            // Guards against a click arriving before bind has set the adapter.
            if (!this::adapter.isInitialized) return null
            // Clicks on anything but an Image are ignored, and nothing is forwarded.
            val data = (item as? SelectorItem.Image) ?: return null

            var selected: SelectorItem.Image? = null
            adapter.setItems(
                adapter.items.orEmpty().map { i ->
                    var _i = i
                    if (_i is SelectorItem.Image) {
                        // Matching is by id, so images sharing an id are all selected and the last
                        // one is returned. Example: ids 1, 2, 3 with 1 selected; clicking 3 gives
                        // false, false, true and returns the copy of 3.
                        val isSame = _i.id == data.id
                        _i = _i.copy(isSelected = isSame).also {
                            if (isSame) selected = it
                        }
                    }
                    _i
                }.toMutableList()
            )

            // Null when no image in the list has the clicked id, which stops the click from being
            // forwarded.
            return selected
        }
    }

}
