/*
 * Renders DiaryViewType.OnlineLesson items as a status button whose look follows the lesson's
 * status, and reports taps to OnOnlineLessonClickListener. isForViewType selects by type,
 * createViewHolder inflates the row, and bindViewHolder casts and calls
 * OnlineLessonViewHolder.bind. Binding restyles the background, icon, icon tint, text color and
 * text in one of three branches. It then attaches the click listener.
 */
package app.diary.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.diary.data.OnlineLesson
import app.ui.adapter.AdapterDelegate
import app.ui.binding.ItemDiaryOnlineLessonBinding
import com.tornetra.client.R
import com.tornetra.client.model.diary.DiaryViewType

// OnlineLesson item
class OnlineLessonAdapter(
    private val onOnlineLessonClickListener: OnOnlineLessonClickListener,
) : AdapterDelegate<DiaryViewType, DiaryViewType, RecyclerView.ViewHolder>() {

    override fun isForViewType(
        item: DiaryViewType,
        items: List<DiaryViewType>,
        position: Int
    ): Boolean {
        return isOnlineLessonItem(item as DiaryViewType, items, position)
    }

    override fun bindViewHolder(
        item: DiaryViewType,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts throw ClassCastException unless isForViewType accepted the item and
        // createViewHolder made the holder.
        bindOnlineLesson(
            item as DiaryViewType.OnlineLesson,
            viewHolder as OnlineLessonViewHolder,
            payloads
        )
    }

    fun isOnlineLessonItem(
        item: DiaryViewType,
        items: List<*>,
        position: Int
    ): Boolean {
        return item is DiaryViewType.OnlineLesson
    }

    fun bindOnlineLesson(
        item: DiaryViewType.OnlineLesson,
        viewHolder: OnlineLessonViewHolder,
        payloads: List<*>
    ) {
        viewHolder.bind(item)
    }

    override fun createViewHolder(parent: ViewGroup): OnlineLessonViewHolder {
        val binding =
            ItemDiaryOnlineLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return OnlineLessonViewHolder(binding)
    }

    /**
     * Receives the exact item bound to the tapped row.
     */
    interface OnOnlineLessonClickListener {
        fun onOnlineLessonClick(onlineLesson: DiaryViewType.OnlineLesson)
    }

    inner class OnlineLessonViewHolder(
        private val binding: ItemDiaryOnlineLessonBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun onItemClick(onlineLesson: DiaryViewType.OnlineLesson, view: View) {
            onOnlineLessonClickListener.onOnlineLessonClick(onlineLesson)
        }

        fun bind(onlineLesson: DiaryViewType.OnlineLesson) {
            // Read once and shared by the color and string lookups in every branch.
            val context = itemView.context

            // Each branch sets all five visual properties, since a recycled holder would otherwise
            // keep styling from its previous lesson. Created shows the inactive style with the
            // soon text, Started shows the active style with the started text, and any other
            // status shows the inactive style with no text.
            when (onlineLesson.status) {
                OnlineLesson.OnlineLessonStatus.Created -> {
                    binding.buttonLayout.setBackgroundResource(R.drawable.bg_text_light_inactive)
                    binding.onlineLessonIcon.setImageResource(R.drawable.ic_online_lesson_off)
                    // Tints the icon dark gray to match the inactive text color.
                    binding.onlineLessonIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.darkGray
                        )
                    )
                    binding.onlineLessonText
                        .setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkGray))
                    binding.onlineLessonText
                        .text = context.getString(R.string.online_lesson_soon)
                }
                OnlineLesson.OnlineLessonStatus.Started -> {
                    binding.buttonLayout.setBackgroundResource(R.drawable.bg_text_active)
                    binding.onlineLessonIcon.setImageResource(R.drawable.ic_online_lesson_on)
                    // Here the icon uses the primary app color while the text uses
                    // foreground_accent, two separate resources.
                    binding.onlineLessonIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.primaryAppColor
                        )
                    )
                    binding.onlineLessonText
                        .setTextColor(
                            ContextCompat.getColor(
                                binding.root.context,
                                R.color.foreground_accent
                            )
                        )
                    binding.onlineLessonText
                        .text = context.getString(R.string.online_lesson_started)
                }
                else -> {
                    binding.buttonLayout.setBackgroundResource(R.drawable.bg_text_light_inactive)
                    binding.onlineLessonIcon.setImageResource(R.drawable.ic_online_lesson_off)
                    binding.onlineLessonIcon.setColorFilter(
                        ContextCompat.getColor(
                            context,
                            R.color.darkGray
                        )
                    )
                    binding.onlineLessonText
                        .setTextColor(ContextCompat.getColor(binding.root.context, R.color.darkGray))
                    // Cleared explicitly so a holder reused from a Created or Started row drops
                    // its old label.
                    binding.onlineLessonText.text = ""
                }
            }
            // Set after the status branches, so taps are reported for every status, including ones
            // styled as inactive.
            itemView.setOnClickListener { view -> onItemClick(onlineLesson, view) }
        }
    }
}
