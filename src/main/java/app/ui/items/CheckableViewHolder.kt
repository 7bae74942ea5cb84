/*
 * Binds one selectable user row: the name, an info line hidden when it is null or empty, and a
 * tick icon that follows isSelected.
 */
package app.ui.items

import androidx.recyclerview.widget.RecyclerView
import app.model.UserViewModel
import app.ui.binding.ItemReceiverUserBinding
import userlist.adapters.MessageSource
import app.ui.util.setVisible
import com.tornetra.client.R

class CheckableViewHolder(private val binding: ItemReceiverUserBinding)
    : RecyclerView.ViewHolder(binding.container) {

    fun bind(item: UserViewModel, listener: MessageSource.ItemToggleListener) {
        binding.tvName.setText(item.getFullName())
        binding.tvInfo.setText(item.info)
        binding.tvInfo.setVisible(item.info?.isNotEmpty() ?: false)
        binding.imgSelect.setImageResource(
                if (item.isSelected) R.drawable.ic_submit_red else R.drawable.ic_submit)

        // A click flips isSelected on the item object itself, so the choice survives rebinding;
        // the listener gets the id and new state first, e.g. false becomes onItemToggled(id,
        // true), then the red icon is shown.
        itemView.setOnClickListener {
            val new = !item.isSelected
            listener.onItemToggled(item.id, new)
            item.isSelected = new
            binding.imgSelect.setImageResource(
                    if (item.isSelected) R.drawable.ic_submit_red else R.drawable.ic_submit)
        }
    }

}
