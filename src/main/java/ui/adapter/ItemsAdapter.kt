/*
 * Shows check-list cases in a RecyclerView through one delegate registered with the base adapter's
 * delegate manager. Each row shows its title and a checked or unchecked box image. A tap builds a
 * flipped copy of the row's item and writes it into a copy of the adapter's list at the row's
 * current position. It then redraws that row and passes the copy to the listener with a null
 * payload.
 */
package ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.ListAdapterBase
import app.ui.adapter.AdapterDelegate
import app.ui.binding.CheckListCaseBinding
import com.tornetra.client.R

/**
 * A check list: a tap on a case flips its checked state and reports the updated item to the
 * listener.
 */
class ItemsAdapter(listener: ItemListener) : ListAdapterBase<ListItem>() {

    interface ItemListener {
        fun onItemAction(item: ListItem, payload: Any?)
    }

    init {
        delegatesManager.addDelegate(CaseItemDelegate(listener))
    }

    private inner class CaseItemDelegate(
        private val listener: ItemListener
    ) : AdapterDelegate<ListItem.CaseItem, ListItem, CaseItemDelegate.CaseViewHolder>() {

        /**
         * Claims only CaseItem rows, the one ListItem kind shown here.
         */
        override fun isForViewType(item: ListItem, items: List<ListItem>, position: Int): Boolean =
            item is ListItem.CaseItem

        override fun createViewHolder(parent: ViewGroup): CaseViewHolder =
            CaseViewHolder(CheckListCaseBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun bindViewHolder(item: ListItem.CaseItem, holder: CaseViewHolder, payloads: List<Any>) {
            holder.bind(item)
        }

        inner class CaseViewHolder(private val binding: CheckListCaseBinding) :
            RecyclerView.ViewHolder(binding.root) {

            fun bind(item: ListItem.CaseItem) {
                binding.text.text = item.title
                binding.checkbox.setImageResource(
                    if (item.checked) R.drawable.ic_checkbox_checked else R.drawable.ic_checkbox_unchecked
                )
                // The listener is set again on every bind and captures the item bound at that
                // time, so a tap flips the state as last bound, not a newer one.
                binding.root.setOnClickListener {
                    // The position is read at tap time rather than at bind time. NO_POSITION means
                    // the holder is no longer tied to an adapter position, and the tap is then
                    // ignored.
                    val position = bindingAdapterPosition
                    if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                    val toggled = item.copy(checked = !item.checked)
                    // The list is copied and only the tapped slot is replaced. For example,
                    // tapping position 2 of three items changes only the third.
                    replaceItems(items.orEmpty().toMutableList().also { it[position] = toggled })
                    notifyItemChanged(position)
                    listener.onItemAction(toggled, null)
                }
            }
        }
    }
}
