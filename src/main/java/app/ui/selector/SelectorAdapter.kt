/*
 * Delegate that renders each CaseItem.Case as a single text row and reports taps through an
 * optional CaseListAdapter.Binder. The text colour depends on the item's accent flag and is
 * resolved against the row's context on every bind.
 */
package app.ui.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cases.CaseItem
import app.cases.CaseListAdapter
import app.ui.binding.YesNoCaseItemBinding
import com.tornetra.client.R
import app.ui.adapter.AdapterDelegate

class SelectorAdapter(
    val listener: CaseListAdapter.Binder?
) : AdapterDelegate<CaseItem.Case, CaseItem, SelectorAdapter.ItemViewHolder>() {

    override fun isForViewType(
        item: CaseItem,
        items: List<CaseItem>,
        position: Int
    ): Boolean = item is CaseItem.Case

    /**
     * Payloads are ignored, so every bind redraws the text, the colour and the click handler.
     */
    override fun bindViewHolder(item: CaseItem.Case, viewHolder: ItemViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): ItemViewHolder {
        return ItemViewHolder(
            YesNoCaseItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    inner class ItemViewHolder(
        val binding: YesNoCaseItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: CaseItem.Case) {
            // Accent items use primaryAppColor and all others use textColor. The resource id is
            // turned into an actual colour through the row's context, so a recycled holder
            // switches colour correctly when its item changes.
            val color = ContextCompat.getColor(
                binding.root.context,
                when (item.isAccent) {
                    true -> R.color.primaryAppColor
                    false -> R.color.textColor
                }
            )

            binding.text.text = item.text
            binding.text.setTextColor(color)

            // With a null listener a tap does nothing, and the second bind argument is always null
            // here.
            binding.root.setOnClickListener {
                listener?.bind(item, null)
            }
        }
    }
}
