/*
 * Renders SchoolsViewModel rows inside a HasItemId list. It claims only school items and inflates
 * one SchoolItemBinding per holder; on each bind it fills in the name, region and domain and
 * reports clicks to the listener.
 */
package app.schools

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.model.SchoolsViewModel
import app.ui.binding.SchoolItemBinding

class SchoolAdapterDelegate(
    private val schoolClickListener: TwoStringListener,
) : AdapterDelegate<SchoolsViewModel, HasItemId, SchoolAdapterDelegate.SchoolViewHolder>() {
    override fun isForViewType(item: HasItemId, items: List<HasItemId>, position: Int): Boolean =
        item is SchoolsViewModel

    override fun bindViewHolder(item: SchoolsViewModel, viewHolder: SchoolViewHolder, payloads: List<Any>) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): SchoolViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // supplies layout params.
        val binding = SchoolItemBinding.inflate(inflater, parent, false)

        return SchoolViewHolder(binding)
    }

    inner class SchoolViewHolder(val binding: SchoolItemBinding) :
        RecyclerView.ViewHolder(binding.rootLayout) {
        fun bind(school: SchoolsViewModel) {
            with(binding) {
                schoolTitle.text = school.name
                schoolRegion.text = school.region
                schoolDomain.text = school.domain
            }

            // The listener is set again on every bind, so a recycled holder reports its current
            // school, passing the domain first and the name second.
            itemView.setOnClickListener {
                schoolClickListener.onValuesChanged(
                    school.domain,
                    school.name
                )
            }
        }
    }
}
