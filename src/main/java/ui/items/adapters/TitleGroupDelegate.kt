package ui.items.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ConfigurationTitleItemBinding
import items.ListItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

/**
 * Adapter delegate that shows TitleItem rows as configuration titles.
 */
class TitleGroupDelegate : AbsListItemAdapterDelegate<Any, Any, RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup) =
        TitleViewHolder(
            ConfigurationTitleItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun isForViewType(item: Any, list: List<*>, index: Int): Boolean =
        acceptsItem(item as ListItem,list,index)

    /**
     * Safe casts only because acceptsItem admits nothing but TitleItem.
     */
    override fun onBindViewHolder(item: Any, holder: RecyclerView.ViewHolder, list: List<*>) =
        bindItem(item as ListItem.TitleItem,holder as TitleViewHolder,list)

    fun acceptsItem(item: ListItem, items: List<*>, index: Int) =
        item is ListItem.TitleItem

    fun bindItem(item: ListItem.TitleItem, viewHolder: TitleViewHolder, payloads: List<*>) {
        viewHolder.bindTitle(item)
    }


    inner class TitleViewHolder(
        private val binding: ConfigurationTitleItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Sets the text view from the title's text, with no formatting.
         */
        fun bindTitle(title: ListItem.TitleItem) {
            binding.text.text = title.text
        }
    }

}
