/*
 * Shows a receiver subgroup's name in its row; the holder keeps no other state and sets no click
 * handling.
 */
package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import app.model.UserSubGroupViewModel
import app.ui.binding.ItemReceiverSubgroupBinding

class InfoViewHolder(private val binding: ItemReceiverSubgroupBinding)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: UserSubGroupViewModel) {
        binding.tvName.setText(item.name)
    }

}
