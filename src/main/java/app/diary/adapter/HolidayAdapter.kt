/*
 * Renders DiaryViewType.HolidayName items in the diary list as a single text row. isForViewType
 * selects items by type alone, createViewHolder inflates the holiday stub layout, and
 * bindViewHolder casts the item and holder before passing the holiday name to the holder for
 * display.
 */
package app.diary.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.AdapterDelegate
import app.ui.binding.DiaryHolidayStubBinding
import com.tornetra.client.R
import com.tornetra.client.model.diary.DiaryViewType

// Holiday item
class HolidayAdapter() : AdapterDelegate<DiaryViewType, DiaryViewType, RecyclerView.ViewHolder>() {

    override fun isForViewType(
        item: DiaryViewType,
        items: List<DiaryViewType>,
        position: Int
    ): Boolean {
        return isHolidayItem(item as DiaryViewType, items, position)
    }

    override fun bindViewHolder(
        item: DiaryViewType,
        viewHolder: RecyclerView.ViewHolder,
        payloads: List<Any>
    ) {
        // The casts hold only when this delegate's isForViewType matched the item and its
        // createViewHolder made the holder; a mismatched pair throws ClassCastException.
        bindHolidayItem(
            item as DiaryViewType.HolidayName,
            viewHolder as HolidayViewHolder,
            payloads
        )
    }

    fun isHolidayItem(
        item: DiaryViewType,
        items: List<*>,
        position: Int
    ): Boolean {
        return item is DiaryViewType.HolidayName
    }

    fun bindHolidayItem(
        item: DiaryViewType.HolidayName,
        viewHolder: HolidayViewHolder,
        payloads: List<*>
    ) {
        viewHolder.setHolidayName(item.holidayName)
    }

    override fun createViewHolder(parent: ViewGroup): HolidayViewHolder {
        val binding =
            DiaryHolidayStubBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return HolidayViewHolder(binding)
    }


    inner class HolidayViewHolder(private val binding: DiaryHolidayStubBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun setHolidayName(holidayName: String) {
            // An empty name falls back to the vacation string resource, so the row always shows
            // some text.
            binding.textView.text =
                if (holidayName.isEmpty()) itemView.context.getString(R.string.vacation) else holidayName
        }
    }

}
