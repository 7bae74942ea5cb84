/*
 * Renders diary day headers and forwards share taps: the delegate claims DayTitle items and
 * inflates the day layout. Each bind sets the day text, shows or hides the share button for that
 * item, and sends its clicks to the listener given at construction.
 */
package app.diary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiaryDayBinding
import app.ui.util.setVisible
import com.tornetra.client.model.diary.DiaryViewType
import com.tornetra.client.model.diary.DiaryViewType.DayTitle
import app.ui.adapter.AdapterDelegate

class DiaryShareDelegate(private val clickListener: ShareClickListener) :
    AdapterDelegate<DayTitle, DiaryViewType, DiaryShareDelegate.ShareViewHolder>() {

    /**
     * Receives the DayTitle bound to the header whose share button was tapped.
     */
    interface ShareClickListener {
        fun onShareClick(data: DayTitle)
    }

    override fun isForViewType(item: DiaryViewType, items: List<DiaryViewType>, position: Int
    ): Boolean {
        return item is DayTitle
    }

    override fun createViewHolder(parent: ViewGroup): ShareViewHolder {
        val binding = ItemDiaryDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ShareViewHolder(binding)
    }

    override fun bindViewHolder(item: DayTitle, viewHolder: ShareViewHolder,
        payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class ShareViewHolder(val binding: ItemDiaryDayBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: DayTitle) {
            binding.textDayName.text = data.text

            val shareButton = binding.shareButton
            // Visibility is set on every bind, both ways, so a recycled holder that last showed a
            // shareable day does not keep its button.
            shareButton.setVisible(data.haveShareButton)
            // The listener is replaced on each bind, so the closure holds the current item rather
            // than one from an earlier position.
            shareButton.setOnClickListener { clickListener.onShareClick(data) }
        }
    }
}
