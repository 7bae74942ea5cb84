/*
 * Lists plain URL strings using the bottom-sheet file row layout, passing a tapped URL to an
 * optional UrlClickListener; items are held through RecyclerListDelegate, which receives this
 * adapter.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.groups.RecyclerListDelegate
import app.ui.binding.ItemFileBottomsheetBinding

class UrlListAdapter(private val listener: UrlClickListener?)
    : RecyclerView.Adapter<UrlListAdapter.UrlViewHolder>() {

    var items by RecyclerListDelegate<String>(this)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: UrlViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UrlViewHolder {
        val binding = ItemFileBottomsheetBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UrlViewHolder(binding)
    }

    inner class UrlViewHolder(private val binding: ItemFileBottomsheetBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(url: String) = with(binding) {
            textAttachment.setText(url)

            // The whole row takes the tap; with a null listener the click does nothing, and each
            // rebind replaces the handler so it carries the current URL.
            itemView.setOnClickListener {
                listener?.onUrlClick(url)
            }
        }
    }

    interface UrlClickListener {

        fun onUrlClick(url: String)

    }

}
