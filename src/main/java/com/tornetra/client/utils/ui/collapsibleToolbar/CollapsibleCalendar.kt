/*
 * Hosts a horizontally paging RecyclerView of week or month pages inside a MotionLayout, finding
 * its recycler by tag once attached and building the adapter in setupRecycler. Scroll callbacks
 * record the first fully visible holder's options, page details and adapter position.
 * scrollToTime, scrollByOffset and updateMode start from that record: each works out a target
 * offset and scrolls to the anchor position plus the change in offset. Item clicks rebase the
 * pages on the clicked date and are then passed to an external listener.
 */
package com.tornetra.client.utils.ui.collapsibleToolbar

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.PagerSnapHelper
import com.tornetra.client.R
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsableCalendarAdapter.Item
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsableCalendarAdapter.Modes
import com.google.android.material.appbar.AppBarLayout
import util.common.CalendarProvider
import dates.DateParser
import java.util.Date
import kotlin.math.abs

/**
 * Collapsible calendar that shows week or month pages in a horizontal list.
 */
internal class CollapsibleCalendar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MotionLayout(context, attrs, defStyleAttr), AppBarLayout.OnOffsetChangedListener {

    private var rootLayout: ConstraintLayout? = null
    private var recyclerView: RecyclerView? = null
    private var typeSwitch: FrameLayout? = null

    private var layoutManager: LinearLayoutManager? = null

    private var clickListener: CollapsableCalendarAdapter.CollapsableCalendarClickListener? = null

    /**
     * Options for the current mode, with an offset measured from the middle adapter position;
     * updateMode rebuilds them.
     */
    private lateinit var currentOptions: CollapsableCalendarViewHolder.Options
    private lateinit var verticalOffsetDetails: CollapsableCalendarViewHolder.PageDetails
    /**
     * Options and page details of the last holder the scroll listener saw fully visible; the
     * scroll methods step forward from these.
     */
    private var lastPageDetails: CollapsableCalendarViewHolder.PageDetails =
        CollapsableCalendarViewHolder.PageDetails()
    private var lastOptions: CollapsableCalendarViewHolder.Options =
        CollapsableCalendarViewHolder.Options()
    /**
     * Adapter position of that holder, so a target page maps to anchorPosition plus its change in
     * offset.
     */
    private var anchorPosition: Int = 0

    private var adapter: CollapsableCalendarAdapter? = null
    private var weekMode = false
    private var pageListener: OnPageListener? = null
    private var selectedDate: Date? = null
    private var initialDate: Date = Date()

    private var dataVersion: Int = -1

    private var configuration: CollapsableCalendarAdapter.Configuration = CollapsableCalendarAdapter.Configuration()

    init {
        val modes = if (weekMode) Modes.Week else Modes.Month
        val calendar = CalendarProvider.newCalendar().also { it.time = initialDate }
        currentOptions = CollapsableCalendarViewHolder.Options(modes, 0, calendar)
        verticalOffsetDetails = CollapsableCalendarViewHolder.createPageDetails(currentOptions, "init________")
        // The styled attribute at index 0 sets weekMode, which setupRecycler later reads to pick
        // the adapter mode.
        val array: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleCalendar, defStyleAttr, 0)
        weekMode = array.getBoolean(0, false)
        array.recycle()
    }

    fun getLastCompletelyViewHolderOptions() = lastOptions
    fun getLastCompletelyViewHolderPageDetails() = lastPageDetails

    fun withCurrentHolder(view: RecyclerView, block: (CollapsableCalendarViewHolder) -> Unit) {
        val manager = view.layoutManager
        if (manager is LinearLayoutManager) {
            // findFirstCompletelyVisibleItemPosition() picks the position whose holder receives the block; the holder is looked up in
            // the attached recyclerView, not the view passed in.
            val position = manager.findFirstCompletelyVisibleItemPosition()
            val viewHolder =
                recyclerView?.findViewHolderForAdapterPosition(position) as? CollapsableCalendarViewHolder
            // When no item is fully visible the position is -1, so no holder is found and the
            // block is skipped.
            val result = viewHolder
            if (result != null) {
                block.invoke(result)
            }
        }
    }

    fun setupRecycler(view: RecyclerView, date: Date) {
        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        adapter = CollapsableCalendarAdapter(if (weekMode) Modes.Week else Modes.Month, date).also {
            it.setConfiguration(configuration)
            // The adapter gets a mutable copy of the stored items, so rebuilding the recycler
            // keeps data that was set earlier.
            it.setItems(items.toMutableList())
        }
        adapter?.setHasStableIds(true)
        setupClickListener()
        view.layoutManager = layoutManager
        view.adapter = adapter
        // Starting in the middle lets pages scroll both ways. updateMode turns positions into
        // offsets from this point, so position Int.MAX_VALUE / 2 + 3 is offset 3.
        view.scrollToPosition(Int.MAX_VALUE / 2)
        view.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Runs on each scroll callback that has a fully visible holder. It clears
                // scrollPending, records that page and its position, and reports the page to
                // pageListener.
                withCurrentHolder(recyclerView) { holder ->
                    scrollPending = false
                    lastOptions = holder.options
                    lastPageDetails = holder.pageDetails
                    anchorPosition = holder.layoutPosition
                    pageListener?.onPageChanged(lastOptions, lastPageDetails)
                }
            }
        })
        // PagerSnapHelper.attachToRecyclerView throws if another fling listener is already set, so
        // clearing it lets setupRecycler run again from setDate or setShouldBeClosed.
        view.onFlingListener = null
        view.itemAnimator = null
        PagerSnapHelper().attachToRecyclerView(view)
    }

    /**
     * Set just before a programmatic scroll and cleared by the next scroll callback that finds a
     * fully visible holder.
     */
    var scrollPending = false

    fun scrollToTime(time: Long): Pair<CollapsableCalendarViewHolder.Options, CollapsableCalendarViewHolder.PageDetails> {
        val comparableDate = CalendarProvider.newCalendar().also { it.time = Date(time) }

        var offset: Int
        // If the date is already on the last recorded page, that page is returned unchanged and no
        // scroll starts.
        if (lastPageDetails.isDateVisible(comparableDate, lastOptions.zeroItemCalendar)) {
            return Pair(lastOptions, lastPageDetails)
        } else {
            // Steps one page backwards per loop when the target is before the page's last date,
            // otherwise one page forwards.
            offset = if (lastPageDetails.lastDateFor() > comparableDate.time) -1 else 1
        }
        // Local copies shadow the fields, so stepping leaves the fields alone until the scroll
        // callback reports the new page.
        var lastOptions = lastOptions.copy()
        var lastPageDetails = lastPageDetails.copy()
        var closestWeeks = Long.MAX_VALUE
        do {
            lastOptions = CollapsableCalendarViewHolder.shiftOptions(lastOptions.offset + offset, lastOptions, lastPageDetails)
            val pageDetails = CollapsableCalendarViewHolder.createPageDetails(lastOptions, "scrollToNow_")

            // find the page whose first date is closest to the target
            val distance = abs(pageDetails.firstDateFor().time - comparableDate.time.time)
            // The new distance is compared with the previous one before that is overwritten.
            // closestWeeks and lastPageDetails take the new page either way.
            val isCloser = closestWeeks > distance
            closestWeeks = distance.also { lastPageDetails = pageDetails }

            if (lastPageDetails.isDateVisible(comparableDate, lastOptions.zeroItemCalendar)) {
                break
            } else if (!isCloser) {
                break
            }
        } while (true)

        // The field still holds the page seen before stepping. For example, moving from offset 2
        // to offset 5 with anchorPosition 1000 scrolls the recycler to 1003.
        val pastOptions = this@CollapsibleCalendar.lastOptions
        scrollPending = true
        recyclerView?.scrollToPosition(anchorPosition + (lastOptions.offset - pastOptions.offset))
        return Pair(lastOptions, lastPageDetails)
    }

    fun scrollByOffset(offset: Int) {
        // This loops until a page contains today or stops getting nearer to it,
        // and offset 0 never moves.
        var lastOffset = lastOptions.copy()
        var details = lastPageDetails.copy()
        var closest = Long.MAX_VALUE
        do {
            lastOffset = CollapsableCalendarViewHolder.shiftOptions(
                newOffset = lastOffset.offset + offset,
                zeroItemViewHolderOptions = lastOffset,
                zeroItemViewHolderPageDetails = details
            )
            details = CollapsableCalendarViewHolder.createPageDetails(lastOffset, "scrollToNow_")
            val distance = abs(details.firstDateFor().time - System.currentTimeMillis())
            // Distance runs from the page's first date to the current time. A step that does not
            // shrink it ends the loop and keeps that page as the target.
            if (distance >= closest) break
            closest = distance
        } while (!details.containsToday(lastOffset.zeroItemCalendar))

        val pastOptions = lastOptions
        scrollPending = true

        // As in scrollToTime, the target position is the anchor moved by the change in offset from
        // the last recorded page.
        recyclerView?.scrollToPosition(anchorPosition + (lastOffset.offset - pastOptions.offset))
    }

    fun setupClickListener() {
        adapter?.setClickListener(object : CollapsableCalendarAdapter.CollapsableCalendarClickListener {
            override fun onCalendarItemClick(item: CollapsableCalendarAdapter.Item?, o: Any?) {

                item?.let { nonNullItem ->
                    selectedDate = DateParser().parse(
                        nonNullItem.date.toString(), DateParser.DateFormatType.PERIOD
                    )
                    selectedDate?.let { selectedDate ->
                        val option = lastOptions.copy(
                            zeroItemCalendar =
                                CalendarProvider.newCalendar().also { it.time = selectedDate }
                        )
                        lastOptions = option
                        // Forcing updateMode with the unchanged weekMode rebuilds the pages around
                        // the clicked date.
                        updateMode(weekMode, true)
                    }
                }

                // The external listener is called for every click, including one with a null item.
                clickListener?.onCalendarItemClick(item, o)
            }
        })
    }

    fun updateMode(weekMode: Boolean, forced: Boolean = false) {
        // Unless forced, a call with the current mode does nothing.
        if (this.weekMode == weekMode && !forced) return
        this.weekMode = weekMode
        currentOptions = CollapsableCalendarViewHolder.Options(
            mode = if (weekMode) Modes.Week else Modes.Month,
            offset = anchorPosition - Int.MAX_VALUE / 2,
            zeroItemCalendar = lastOptions.zeroItemCalendar,
        )

        verticalOffsetDetails = CollapsableCalendarViewHolder.createPageDetails(currentOptions, "updateVerticalOffset1")

        adapter?.switchMode(
            weekMode = weekMode,
            currentDate = currentOptions.zeroItemCalendar.time,
            anchorPosition = anchorPosition
        )

        // Items marked as pending are pushed to the adapter after the mode switch; setData also
        // clears the flag itself.
        if (dataPending) {
            setData(items)
            dataPending = false
        }

        // After the switch the last page resets to offset 0 on the same zero-item calendar, so
        // later steps count from there while anchorPosition stays unchanged.
        val nextOptions = CollapsableCalendarViewHolder.Options(
            mode = if (weekMode) Modes.Week else Modes.Month,
            offset = 0,
            zeroItemCalendar = lastOptions.zeroItemCalendar
        )
        lastOptions = nextOptions
        lastPageDetails = CollapsableCalendarViewHolder.createPageDetails(nextOptions, "updateVerticalOffset2")
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Child views are found by tag. Without a view tagged diaryRecycler, recyclerView stays
        // null and the methods that use it do nothing.
        rootLayout = findViewWithTag("diaryRoot")
        recyclerView = findViewWithTag("diaryRecycler")
        typeSwitch = findViewWithTag("diaryTypeSwitch")

        recyclerView?.let { setupRecycler(it, initialDate) }
    }

    fun setClickListener(clickListener: CollapsableCalendarAdapter.CollapsableCalendarClickListener?) {
        this.clickListener = clickListener
        // Re-registers the internal adapter listener, which forwards each click to this listener.
        setupClickListener()
    }

    fun setConfiguration(configuration: CollapsableCalendarAdapter.Configuration) {
        this.configuration = configuration
        // Before the adapter exists, the configuration is only stored, and setupRecycler applies
        // it later.
        adapter?.setConfiguration(configuration)
    }

    fun setShouldBeClosed(weekMode: Boolean) {
        // Rebuilds the whole recycler in the given mode, starting from initialDate.
        this.weekMode = weekMode
        recyclerView?.let { setupRecycler(it, initialDate) }
    }

    var dataPending = false
    var items: List<Item> = emptyList()
    fun setData(items: List<Item>) {
        // dataVersion counts calls to setData. The items are kept so a later setupRecycler or
        // updateMode can reuse them.
        dataVersion += 1
        this.items = items
        this.dataPending = false
        adapter?.setItems(items.toMutableList())
        adapter?.refresh()
    }

    fun setDate(date: Date) {
        recyclerView?.let {
            // With a recycler, the pages are rebuilt around date at once; otherwise the date waits
            // in initialDate until onAttachedToWindow.
            setupRecycler(it, date)
        } ?: run {
            initialDate = date
        }
    }

    fun setNewPageListener(pageListener: OnPageListener?) {
        this.pageListener = pageListener
        // A newly set listener hears the current page at once if the last options have a known
        // mode.
        if (lastOptions.isKnownMode) {
            this.pageListener?.onPageChanged(lastOptions, lastPageDetails)
        }
    }

    interface OnPageListener {
        fun onPageChanged(
            options: CollapsableCalendarViewHolder.Options,
            pageDetails: CollapsableCalendarViewHolder.PageDetails
        )
    }
}
