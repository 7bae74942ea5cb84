/*
 * Builds rows from the card message layout, where the commentText field is styled by whether its
 * text passes the item's regex check. The check runs once at bind time, against whatever text the
 * field holds then. It runs again on each later edit through a text-change listener.
 */
package ui.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doOnTextChanged
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemUpdateCardMessageBinding
import app.model.UpdateItem
import com.hannesdorfmann.adapterdelegates4.AbsListItemAdapterDelegate

class StubItemDelegate : AbsListItemAdapterDelegate<UpdateItem.ContentUpdateItem, UpdateItem, StubItemDelegate.StubViewHolder>() {

    override fun isForViewType(
        item: UpdateItem,
        items: List<UpdateItem>,
        position: Int
    ): Boolean {
        // Never selected for any item
        return false
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): StubViewHolder {
        return StubViewHolder(
            ItemUpdateCardMessageBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(
        item: UpdateItem.ContentUpdateItem,
        viewHolder: StubViewHolder,
        payloads: MutableList<Any?>
    ) {
        viewHolder.bind(item)
    }

    inner class StubViewHolder(
        private val binding: ItemUpdateCardMessageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Both checks pass the result of regex.validate to errorStyle, so the field's look follows
         * the latest text checked.
         */
        fun bind(commentItem: UpdateItem.ContentUpdateItem) {
            with(binding) {
                commentText.apply {
                    errorStyle(commentItem.regex.validate(text.toString()))
                    // The listener ignores start, before and count and validates the whole new
                    // text.
                    doOnTextChanged { text, start, before, count ->
                        errorStyle(commentItem.regex.validate(text.toString()))
                    }
                }
            }
        }

    }
}
