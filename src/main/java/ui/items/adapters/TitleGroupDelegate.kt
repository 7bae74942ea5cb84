/*
 * Shows SelectorItem.Title entries as one text view in the configuration title layout.
 * isForViewType selects titles, and onBindViewHolder then casts and passes them to the holder,
 * which copies the title string.
 */
package ui.items.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConfigurationTitleItemBinding
import selector.SelectorItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class TitleGroupDelegate : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() {

    /**
     * Inflated with attachToRoot false, because RecyclerView attaches the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup) =
        TitleViewHolder(
            ConfigurationTitleItemBinding.inflate(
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
     * The casts hold because only Title items are accepted for this delegate, whose holders are
     * TitleViewHolder.
     */
    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, list: List<*>) =
        bindItem(item as SelectorItem.Title,holder as TitleViewHolder,list)

    fun acceptsItem(item: SelectorItem, items: List<*>, index: Int) =
        item is SelectorItem.Title

    /**
     * Payloads are ignored; the title text is always replaced in full.
     */
    fun bindItem(item: SelectorItem.Title, viewHolder: TitleViewHolder, payloads: List<*>) {
        viewHolder.bindTitle(item)
    }


    inner class TitleViewHolder(
        private val binding: ConfigurationTitleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bindTitle(title: SelectorItem.Title) {
            binding.text.text = title.title
        }
    }

}
