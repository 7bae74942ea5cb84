package app.ui.selector

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cases.Case
import app.cases.CaseListAdapter
import app.ui.binding.YesNoCaseItemBinding
import com.tornetra.client.R
import delegates.AdapterDelegate

class SelectorAdapter<T>(
    val listener: CaseListAdapter.Binder<T>?
) : AdapterDelegate<Case.TaggedCase<T>, Case, SelectorAdapter<T>.ItemViewHolder>() {

    /**
     * Type arguments are erased at runtime, so this matches a TaggedCase of any tag type, and
     * bindItem then treats it as TaggedCase<T>.
     */
    override fun isForItem(
        item: Case,
        items: List<Case>,
        position: Int
    ): Boolean = item is Case.TaggedCase<*>

    override fun bindItem(item: Case.TaggedCase<T>, viewHolder: ItemViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup): ItemViewHolder {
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

        fun bind(item: Case.TaggedCase<T>) {
            // Accent items use the primary app color and all others the text color. It is set on
            // every bind, so a recycled holder never keeps an earlier item's color.
            val color = ContextCompat.getColor(
                binding.root.context,
                when (item.isAccent) {
                    true -> R.color.primaryAppColor
                    false -> R.color.textColor
                }
            )

            binding.text.text = item.text
            binding.text.setTextColor(color)

            // A tap does nothing when listener is null. The second argument is always null here.
            binding.container.setOnClickListener {
                listener?.bind(item, null)
            }
        }
    }
}
