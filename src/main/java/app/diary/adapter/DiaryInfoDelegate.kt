/*
 * Renders diary topic rows in a delegate-based RecyclerView adapter: the delegate claims Topic
 * items and inflates the topic layout. Its holder writes the topic text and picks a background by
 * the item's isBottom flag.
 */
package app.diary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemDiaryTopicBinding
import com.tornetra.client.R
import com.tornetra.client.model.diary.DiaryViewType
import com.tornetra.client.model.diary.DiaryViewType.Topic
import app.ui.adapter.AdapterDelegate

class DiaryInfoDelegate : AdapterDelegate<Topic, DiaryViewType, DiaryInfoDelegate.DiaryInfoViewHolder>() {

    override fun isForViewType(item: DiaryViewType, items: List<DiaryViewType>, position: Int
    ): Boolean {
        return item is Topic
    }

    override fun createViewHolder(parent: ViewGroup): DiaryInfoViewHolder {
        val binding = ItemDiaryTopicBinding.inflate(LayoutInflater.from(parent.context), parent,
            false
        )
        return DiaryInfoViewHolder(binding)
    }

    override fun bindViewHolder(item: Topic, viewHolder: DiaryInfoViewHolder, payloads: List<Any>
    ) {
        viewHolder.bind(item)
    }

    inner class DiaryInfoViewHolder(val binding: ItemDiaryTopicBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(info: Topic) {
            binding.topicText.text = info.text

            // Only a row flagged isBottom gets the bottom background and all others share the
            // middle one; holders are recycled, so the background is set on every bind.
            val resId = if (!info.isBottom) R.drawable.bg_item_middle else R.drawable.bg_item_bottom_r20
            binding.rootFrame.setBackgroundResource(resId)
        }
    }
}
