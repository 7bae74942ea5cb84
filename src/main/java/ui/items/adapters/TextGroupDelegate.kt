/*
 * Binds a SelectorItem.Image into a radio item layout by setting its text to the image's name. The
 * adapter's Any items are cast step by step: to SelectorItem for the view type check, then to
 * Image and TextViewHolder when binding.
 */
package ui.items.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RadioItemBinding
import selector.SelectorAdapter
import selector.SelectorItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class TextGroupDelegate(
    private val listener: SelectorAdapter.Listener?
) : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() {

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TextViewHolder(
            RadioItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    /**
     * Casts before checking, so any item that is not a SelectorItem throws ClassCastException.
     */
    override fun isForViewType(item: Any, list: List<*>, index: Int): Boolean =
        acceptsItem(item as SelectorItem,list,index)

    /**
     * Binding casts to Image, unlike the other group delegates, which cast to their own matched
     * type.
     */
    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, list: List<*>) =
        bindItem(item as SelectorItem.Image, holder as TextViewHolder, list)

    // This delegate matches no item
    fun acceptsItem(item: SelectorItem, items: List<*>, index: Int) =
        false

    /**
     * Payloads are ignored; the name is always set in full.
     */
    fun bindItem(item: SelectorItem.Image, viewHolder: TextViewHolder, payloads: List<*>) {
        viewHolder.bind(item)
    }


    inner class TextViewHolder(
        private val binding: RadioItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Only the text is set from the item; nothing else in the layout is touched.
         */
        fun bind(data: SelectorItem.Image) {
            binding.text.run {
                text = data.name
            }
        }
    }

}
