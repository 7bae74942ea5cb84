package com.tornetra.client.utils.ui.collapsibleToolbar

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import com.tornetra.client.R
import app.ui.binding.CalendarItemBinding
import dates.DateParser
import java.util.Date

/**
 * Endless pager of calendar pages (a month or a week each). The zero item sits at
 * [zeroItemOffset] (the middle of the Int range at first); every holder shifts its page from the
 * zero item's date by its distance from that position.
 */
class CollapsableCalendarAdapter(
    private var mode: Modes,
    private var zeroItem: Date
) : RecyclerView.Adapter<CollapsableCalendarViewHolder>() {

    enum class Modes {
        Unknown,
        Month,
        Week
    }

    /**
     * One calendar day: [date] is its day key (yyyyMMdd, e.g. 20240115). The marks, homework and
     * highlight flags draw the first, second and third sign of the day cell.
     */
    data class Item(
        val date: Long,
        val isSelected: Boolean = false,
        val hasMark: Boolean = false,
        val hasHomework: Boolean = false,
        val isHighlighted: Boolean = false
    )

    /**
     * Extra info passed with a click: whether the tapped day lies outside the page's month, or
     * whether the title was tapped (the title opens the date picker).
     */
    data class ClickListenerAdditionalInfo(
        val isOutOfMonth: Boolean = false,
        val isTitleClick: Boolean = false
    ) {
        fun shouldShowDatePicker(): Boolean = isTitleClick
    }

    data class ViewHolderConfiguration(
        @DrawableRes val firstSignDrawable: Int = R.drawable.ic_sign_some,
        @DrawableRes val secondSignDrawable: Int = R.drawable.ic_sign_some,
        @DrawableRes val thirdSignDrawable: Int = R.drawable.ic_sign_some
    )

    data class Configuration(
        val viewHolderConfiguration: ViewHolderConfiguration = ViewHolderConfiguration()
    )

    interface CollapsableCalendarClickListener {
        /**
         * [item] is null when the click was not on a day (the title).
         */
        fun onCalendarItemClick(item: Item?, additionalInfo: Any?)
    }

    private var items: MutableList<Item> = mutableListOf()
    private var clickListener: CollapsableCalendarClickListener? = null
    private var configuration: Configuration = Configuration()
    /**
     * Starting in the middle (1073741823) leaves about a billion pages to scroll either way before
     * the Int range ends.
     */
    private var zeroItemOffset: Int = Int.MAX_VALUE / 2

    fun setConfiguration(configuration: Configuration) {
        this.configuration = configuration
        notifyDataSetChanged()
    }

    fun setClickListener(clickListener: CollapsableCalendarClickListener?) {
        this.clickListener = clickListener
        notifyDataSetChanged()
    }

    /**
     * This does not notify the adapter; call refresh() afterwards to redraw the pages with the new
     * items.
     */
    fun setItems(items: MutableList<Item>) {
        this.items = items
    }

    fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Re-centres the pager on [currentDate]: the page at [anchorPosition] becomes the zero item.
     */
    fun switchMode(weekMode: Boolean, currentDate: Date, anchorPosition: Int) {
        mode = if (weekMode) Modes.Week else Modes.Month
        zeroItem = currentDate
        // The page at anchorPosition now shows currentDate, so the pager stays where it is while
        // the dates under it move.
        zeroItemOffset = anchorPosition
        notifyDataSetChanged()
    }

    /**
     * Endless: a position is a page offset counted from zeroItemOffset, not an index into items.
     */
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun getItemId(position: Int): Long = position.toLong()

    /**
     * The holder keeps the zero item, mode, offset, listener and configuration current at its
     * creation; bind passes mode, zero item and offset again each time.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollapsableCalendarViewHolder {
        val binding = CalendarItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CollapsableCalendarViewHolder(
            binding,
            zeroItem,
            mode,
            zeroItemOffset,
            clickListener,
            configuration.viewHolderConfiguration
        )
    }

    override fun onBindViewHolder(holder: CollapsableCalendarViewHolder, position: Int) {
        // The first selected item's day key read back as a Date; null when nothing is selected or
        // the key does not parse.
        val selected = items.firstOrNull { it.isSelected }?.let {
            DateParser().parse(it.date.toString(), DateParser.DateFormatType.PERIOD)
        }
        holder.bind(position, mode, items, zeroItem, zeroItemOffset, selected)
    }
}
