/*
 * Shows a receiver group's name in a row whose root view is the binding's container; the holder
 * sets no click handling.
 */
package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import app.model.UserGroupViewModel
import app.ui.binding.ItemReceiverGroupBinding

class TitleViewHolder(private val binding: ItemReceiverGroupBinding)
    : RecyclerView.ViewHolder(binding.container) {

    fun bind(item: UserGroupViewModel) {
        binding.tvName.setText(item.name)
    }

}
