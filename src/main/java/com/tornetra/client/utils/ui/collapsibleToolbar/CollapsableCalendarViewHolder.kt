/*
 * Renders one page of a collapsible calendar in a RecyclerView as a six-row, seven-column grid of
 * days. Month mode shows the whole grid and week mode collapses it to one row. bind turns the
 * adapter position into a page: it starts from the zero item's date and calls shiftOptions with
 * the distance from the zero item's offset. createPageDetails then derives the month, grid and
 * week boundaries for that page. Those boundaries filter the adapter items into itemsByDate, and
 * the chain updateTitle, updateDays, updateWeekRows and updateHeight runs in that order, each step
 * reading the options and pageDetails left by the one before.
 */
package com.tornetra.client.utils.ui.collapsibleToolbar

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.recyclerview.widget.RecyclerView
import com.tornetra.client.R
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsableCalendarAdapter.Modes
import app.ui.binding.CalendarItemBinding
import dateutils.dayKey
import dateutils.endOfDay
import dateutils.newCalendar
import dateutils.startOfDay
import dateutils.startOfWeek
import dateutils.toCalendar
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import app.ui.util.dpToPx
import app.ui.util.setVisible

/**
 * The constructor mode only seeds options until the first bind; each bind call replaces zeroItem
 * and zeroItemOffset. clickListener may be null, in which case title and day clicks do nothing.
 */
class CollapsableCalendarViewHolder(
    private val binding: CalendarItemBinding,
    zeroItem: Date,
    mode: Modes,
    zeroItemOffset: Int,
    private val clickListener: CollapsableCalendarAdapter.CollapsableCalendarClickListener?,
    private val configuration: CollapsableCalendarAdapter.ViewHolderConfiguration
): RecyclerView.ViewHolder(binding.root) {
    private val titleView = binding.calendarItemTitle
    /**
     * Day cells indexed as [row][column] with Monday first. updateDays walks 42 consecutive days
     * across these rows and treats columns 5 and 6 as the weekend, so the order must match the
     * layout.
     */
    private val dayCellRows = listOf(
        listOf(
            binding.calendarItemWeek1.monday,
            binding.calendarItemWeek1.tuesday,
            binding.calendarItemWeek1.wednesday,
            binding.calendarItemWeek1.thursday,
            binding.calendarItemWeek1.friday,
            binding.calendarItemWeek1.saturday,
            binding.calendarItemWeek1.sunday
        ),
        listOf(
            binding.calendarItemWeek2.monday,
            binding.calendarItemWeek2.tuesday,
            binding.calendarItemWeek2.wednesday,
            binding.calendarItemWeek2.thursday,
            binding.calendarItemWeek2.friday,
            binding.calendarItemWeek2.saturday,
            binding.calendarItemWeek2.sunday
        ),
        listOf(
            binding.calendarItemWeek3.monday,
            binding.calendarItemWeek3.tuesday,
            binding.calendarItemWeek3.wednesday,
            binding.calendarItemWeek3.thursday,
            binding.calendarItemWeek3.friday,
            binding.calendarItemWeek3.saturday,
            binding.calendarItemWeek3.sunday
        ),
        listOf(
            binding.calendarItemWeek4.monday,
            binding.calendarItemWeek4.tuesday,
            binding.calendarItemWeek4.wednesday,
            binding.calendarItemWeek4.thursday,
            binding.calendarItemWeek4.friday,
            binding.calendarItemWeek4.saturday,
            binding.calendarItemWeek4.sunday
        ),
        listOf(
            binding.calendarItemWeek5.monday,
            binding.calendarItemWeek5.tuesday,
            binding.calendarItemWeek5.wednesday,
            binding.calendarItemWeek5.thursday,
            binding.calendarItemWeek5.friday,
            binding.calendarItemWeek5.saturday,
            binding.calendarItemWeek5.sunday
        ),
        listOf(
            binding.calendarItemWeek6.monday,
            binding.calendarItemWeek6.tuesday,
            binding.calendarItemWeek6.wednesday,
            binding.calendarItemWeek6.thursday,
            binding.calendarItemWeek6.friday,
            binding.calendarItemWeek6.saturday,
            binding.calendarItemWeek6.sunday
        )
    )
    /**
     * Whole week rows with the same indices as dayCellRows, so weekInfo and the keys of
     * weeksToStayVisibleMap address rows directly.
     */
    private val weekRows = listOf(
        binding.calendarItemWeek1, binding.calendarItemWeek2, binding.calendarItemWeek3, binding.calendarItemWeek4, binding.calendarItemWeek5, binding.calendarItemWeek6
    )
    /**
     * Items of the current page keyed by day key. bind clears and refills it, so a recycled holder
     * never shows another page's marks.
     */
    private val itemsByDate = mutableMapOf<Long, CollapsableCalendarAdapter.Item>()
    private var selectedPosition = -1

    /**
     * Identifies a page: its mode, its adapter offset relative to the zero item, and a date that
     * falls inside the page.
     */
    data class Options(
        val mode: Modes = Modes.Unknown,
        val offset: Int = 0,
        val zeroItemCalendar: Calendar = newCalendar()
    ) {
        val isKnownMode: Boolean
            get() = (mode != Modes.Unknown)

        /**
         * Returns the inclusive day range the page covers, with both ends at the start of their
         * day. Month gives the first to last day of the month. Week gives the week around the
         * date, clamped to that month. Any other mode gives the single day twice.
         */
        val visibleRange: Pair<Calendar, Calendar>
            get() {
                // Every bound copies the time into a fresh Calendar, so applying startOfDay and
                // the later adds never mutates zeroItemCalendar.
                val calendar = newCalendar().apply { time = Date(zeroItemCalendar.time.time) }.startOfDay()
                val calendarEnd = newCalendar().apply { time = Date(zeroItemCalendar.time.time) }.startOfDay()
                val calendarMonthDetailsStart =
                    newCalendar().apply { time = Date(zeroItemCalendar.time.time) }.startOfDay()
                        .apply {
                            set(Calendar.DAY_OF_MONTH, 1)
                        }
                // Setting day 1 before adding a month avoids overflow. For Jan 31 this gives Feb
                // 1, then Jan 31, instead of rolling Jan 31 plus one month into March.
                val calendarMonthDetailsEnd =
                    newCalendar().apply { time = Date(zeroItemCalendar.time.time) }.startOfDay()
                        .apply {
                            set(Calendar.DAY_OF_MONTH, 1)
                            add(Calendar.MONTH, 1)
                            add(Calendar.DATE, -1)
                        }

                return when (mode) {
                    Modes.Month -> {
                        Pair(
                            calendarMonthDetailsStart,
                            calendarMonthDetailsEnd
                        )
                    }
                    // A week that crosses a month boundary is cut to the part inside the date's
                    // month. For Wed 1 May in a Monday-start week, the start is clamped from 29
                    // Apr to 1 May.
                    Modes.Week -> {
                        Pair(
                            calendar.startOfWeek().run { if (time.time < calendarMonthDetailsStart.time.time) calendarMonthDetailsStart else this },
                            calendarEnd.startOfWeek().apply {
                                // Start of the next week minus one day gives the last day of this
                                // week, at the start of that day.
                                add(Calendar.WEEK_OF_YEAR, 1)
                                add(Calendar.DAY_OF_MONTH, -1)
                            } . run { if (time.time > calendarMonthDetailsEnd.time.time) calendarMonthDetailsEnd else this }
                        )
                    }
                    else -> Pair(calendar, calendarEnd)
                }
            }

        override fun toString(): String {
            return "Options(mode = ${mode.name}, offset = $offset, zeroItem = ${zeroItemCalendar.time})"
        }
    }

    /**
     * Boundaries of one page. Month and Page describe the visible days. Period is always the full
     * 42-day grid. weekInfo is the grid row to show when collapsed. weeksToStayVisibleMap is
     * filled by updateDays.
     */
    data class PageDetails(
        val mode: Modes = Modes.Month,
        val firstDayForPage: Calendar = newCalendar(),
        val lastDayForPage: Calendar = newCalendar(),
        val firstDayForMonth: Calendar = newCalendar(),
        val lastDayForMonth: Calendar = newCalendar(),
        val firstDayForPeriod: Calendar = newCalendar(),
        val lastDayForPeriod: Calendar = newCalendar(),
        val weekInfo: Int = 0,
        val weeksToStayVisibleMap: Map<Int, Boolean> = emptyMap()
    ) {

        /**
         * A new formatter per call, used only by toString.
         */
        private fun Date.formatDate(): String = SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(this)

        /**
         * In week mode the page can run past the month, so the earlier of the two ends is
         * returned; other modes use the month end.
         */
        fun lastDateFor(mode: Modes? = null): Date {
            return when (mode ?: this.mode) {
                Modes.Week -> if (lastDayForMonth.time < lastDayForPage.time) lastDayForMonth.time else lastDayForPage.time
                else -> lastDayForMonth.time
            }
        }

        /**
         * Mirror of lastDateFor: in week mode the later of the month start and the page start.
         */
        fun firstDateFor(mode: Modes? = null): Date {
            return when (mode ?: this.mode) {
                Modes.Week -> if (firstDayForMonth.time > firstDayForPage.time) firstDayForMonth.time else firstDayForPage.time
                else -> firstDayForMonth.time
            }
        }

        /**
         * The mode argument overrides the stored mode. Unknown or any other mode reports nothing
         * as visible.
         */
        fun isDateVisible(date: Calendar, zeroItemCalendar: Calendar, modeGiven: Modes? = null): Boolean {
            val totCalendar = date.time.time
            return when (modeGiven ?: mode) {
                Modes.Month -> {
                    (firstDayForMonth.time.time <= totCalendar) && (lastDayForMonth.time.time >= totCalendar)
                }
                // The month test compares only the month field of the date and of
                // zeroItemCalendar, so the week half that belongs to the neighbouring month counts
                // as not visible.
                Modes.Week -> {
                    (firstDayForPage.time.time <= totCalendar) && (lastDayForPage.time.time >= totCalendar) && (date.get(Calendar.MONTH) == zeroItemCalendar.get(Calendar.MONTH))
                }
                else -> {
                    false
                }
            }
        }

        /**
         * Uses the stored mode and the current time, so the answer changes when the day rolls
         * over.
         */
        fun containsToday(zeroItemCalendar: Calendar): Boolean {
            return isDateVisible(newCalendar(), zeroItemCalendar)
        }

        override fun toString(): String {
            return "PageDetails(" +
                    "Month(${firstDayForMonth.time.formatDate()} - ${lastDayForMonth.time.formatDate()}), " +
                    "Page(${firstDayForPage.time.formatDate()} - ${lastDayForPage.time.formatDate()}), " +
                    "Period(${firstDayForPeriod.time.formatDate()} - ${lastDayForPeriod.time.formatDate()}), " +
                    "WeekInfo($weekInfo))"
        }
    }

    companion object {
        /**
         * Whole weeks from d2 forward to d1. Each instant gets the zone offset in force at that
         * instant, so a daylight-saving shift between them does not lose a day. Days are
         * truncated, then divided by 7: 26 Feb to 15 Mar 2024 is 18 days, which gives row 2.
         */
        private fun weeksBetween(d1: Date, d2: Date): Int {
            val zone = newCalendar().timeZone
            val diff = (d1.time + zone.getOffset(d1.time)) - (d2.time + zone.getOffset(d2.time))
            return (TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS).toInt()) / 7
        }

        /**
         * Returns a new Calendar and leaves the receiver unchanged, so the page bounds held in
         * earlier PageDetails copies are not moved.
         */
        private fun Calendar.addWeeks(weeks: Int): Calendar = newCalendar().apply {
            time = this@addWeeks.time
            add(Calendar.WEEK_OF_YEAR, weeks)
        }

        /**
         * Computes the Options for newOffset by moving from the zero item's page. The result keeps
         * the zero item's mode and carries a date that lies on the target page.
         */
        fun shiftOptions(
            newOffset: Int,
            zeroItemViewHolderOptions: Options,
            zeroItemViewHolderPageDetails: PageDetails
        ): Options {
            val options = Options(offset = newOffset)

            // Pages to move; negative means backwards. The zero item's own offset is the origin.
            val deltaOffset = options.offset - zeroItemViewHolderOptions.offset

            var targetCalendar = newCalendar()

            when {
                // In month mode one offset step is exactly one month, so the target is the first
                // of the month shifted by deltaOffset. For example, March with a delta of -2 gives
                // 1 January.
                zeroItemViewHolderOptions.mode == Modes.Month && deltaOffset != 0 -> {
                    val calendar = newCalendar().apply { time = zeroItemViewHolderPageDetails.firstDayForMonth.time }
                    targetCalendar = calendar.apply { add(Calendar.MONTH, deltaOffset) }.startOfDay()
                }
                // Month mode with no delta keeps the zero item's date, only trimmed to the start
                // of its day.
                zeroItemViewHolderOptions.mode == Modes.Month -> {
                    targetCalendar = newCalendar().apply { time = zeroItemViewHolderOptions.zeroItemCalendar.time }.startOfDay()
                }
                else -> {
                    // In any other mode the walk goes one page at a time, because a week that
                    // spans two months counts as two pages, so the offset cannot be mapped to a
                    // week count directly.
                    val direction = if (deltaOffset >= 0) 1 else -1
                    var currentOffset = zeroItemViewHolderOptions.offset
                    var currentDetails = zeroItemViewHolderPageDetails.copy(
                        firstDayForPage = zeroItemViewHolderPageDetails.firstDayForPage,
                        lastDayForPage = zeroItemViewHolderPageDetails.lastDayForPage
                    )

                    targetCalendar = newCalendar().apply {
                        time = zeroItemViewHolderOptions.zeroItemCalendar.time
                    }

                    // Each pass moves exactly one page. targetCalendar records which month half of
                    // the current week is shown, and the branches below decide whether the next
                    // step stays in the same week or moves to the adjacent one.
                    while (currentOffset != options.offset) {
                        when {
                            // The week lies in one month, so the next page is the neighbouring
                            // week. Moving forward targets its first day and moving backward its
                            // last day, which puts the target in the half nearest the week just
                            // left.
                            currentDetails.firstDayForPage.isSameMonth(currentDetails.lastDayForPage) -> {
                                currentDetails = currentDetails.copy(
                                    firstDayForPage = currentDetails.firstDayForPage.addWeeks(direction),
                                    lastDayForPage = currentDetails.lastDayForPage.addWeeks(direction)
                                )

                                val targetPage = if (direction < 0) currentDetails.firstDayForPage else currentDetails.firstDayForPage

                                targetCalendar = newCalendar().apply {
                                    time = if (direction < 0) currentDetails.lastDayForPage.time else targetPage.time
                                }.startOfDay()
                            }
                            // The target is already in the later month of a split week. Moving
                            // forward goes to the next week and targets its last day.
                            targetCalendar.isSameMonth(currentDetails.lastDayForPage) && direction > 0 -> {
                                currentDetails = currentDetails.copy(
                                    firstDayForPage = currentDetails.firstDayForPage.addWeeks(direction),
                                    lastDayForPage = currentDetails.lastDayForPage.addWeeks(direction)
                                )

                                targetCalendar = newCalendar().apply { time = currentDetails.lastDayForPage.time }.startOfDay()
                            }
                            // The target is in the earlier month of a split week. Moving backward
                            // goes to the previous week and targets its first day.
                            targetCalendar.isSameMonth(currentDetails.firstDayForPage) && direction < 0 -> {
                                currentDetails = currentDetails.copy(
                                    firstDayForPage = currentDetails.firstDayForPage.addWeeks(direction),
                                    lastDayForPage = currentDetails.lastDayForPage.addWeeks(direction)
                                )

                                targetCalendar = newCalendar().apply { time = currentDetails.firstDayForPage.time }.startOfDay()
                            }
                            // Moving backward from the later half of a split week stays in the
                            // same week and switches to its earlier month by targeting the first
                            // day.
                            targetCalendar.isSameMonth(currentDetails.lastDayForPage) && direction < 0 -> {
                                targetCalendar = newCalendar().apply { time = currentDetails.firstDayForPage.time }.startOfDay()
                            }
                            // Moving forward from the earlier half of a split week stays in the
                            // same week and switches to the later month by targeting the last day.
                            targetCalendar.isSameMonth(currentDetails.firstDayForPage) && direction > 0 -> {
                                targetCalendar = newCalendar().apply { time = currentDetails.lastDayForPage.time }.startOfDay()
                            }
                            else -> {
                                // Fallback: step one week and target the far edge in the direction
                                // of travel.
                                currentDetails = currentDetails.copy(
                                    firstDayForPage = currentDetails.firstDayForPage.addWeeks(direction),
                                    lastDayForPage = currentDetails.lastDayForPage.addWeeks(direction)
                                )

                                val targetPage = if (direction < 0) currentDetails.firstDayForPage else currentDetails.lastDayForPage

                                targetCalendar = newCalendar().apply { time = targetPage.time }.startOfDay()
                            }
                        }
                        currentOffset += direction
                    }
                }
            }

            // The copy takes the zero item's mode rather than the default Unknown set on the line
            // that created options.
            return options.copy(zeroItemViewHolderOptions.mode, newOffset, targetCalendar)
        }

        /**
         * Derives every boundary for the page that contains options.zeroItemCalendar. Only the
         * page bounds depend on the mode. The month and the 42-day grid are the same in both
         * modes, so a page can collapse or expand without recomputing the grid.
         */
        fun createPageDetails(options: Options, test: String): PageDetails {
            val isMonthMode = options.mode == Modes.Month
            // All later bounds are copies of this start-of-day value, so the target itself is
            // never mutated.
            val calendarTarget = newCalendar().apply { time = options.zeroItemCalendar.time }.startOfDay()

            val firstDayForMonth = newCalendar().apply { time = calendarTarget.time }
                .apply {
                    set(Calendar.DAY_OF_MONTH, 1)
                }.startOfDay()

            // The last day of the month at end of day, so inclusive time comparisons cover that
            // whole day.
            val lastDayForMonth = newCalendar().apply { time = calendarTarget.time }
                .apply {
                    add(Calendar.MONTH, 1)
                    set(Calendar.DAY_OF_MONTH, 1)
                    add(Calendar.DATE, -1)
                }.endOfDay()

            // First Monday of the month, moved back a week unless it falls on the 1st
            val firstDayForPage = newCalendar().apply { time = calendarTarget.time }
                .apply {
                    set(Calendar.DAY_OF_WEEK, Calendar.MONDAY)
                    set(Calendar.DAY_OF_WEEK_IN_MONTH, 1)
                }.startOfDay()
                .run {
                    // Example: March 2024 begins on a Friday, so the first Monday is 4 March and
                    // the grid starts on 26 February. A month starting on a Monday keeps the 1st
                    // as its first cell.
                    if (get(Calendar.DAY_OF_MONTH) != 1) add(Calendar.DATE, -7)
                    this
                }

            // The page shows 6 rows of 7 days
            val lastDayForPage = newCalendar().apply { time = firstDayForPage.time }
                .apply {
                    // Adding 41 days gives 42 cells in total; from 26 Feb 2024 the grid ends on 7
                    // Apr.
                    add(Calendar.DATE, 41)
                }.endOfDay()

            // In month mode the page and the period are both the full grid.
            val pageDetails = if (isMonthMode) {
                PageDetails(
                    options.mode, firstDayForPage, lastDayForPage, firstDayForMonth, lastDayForMonth, firstDayForPage, lastDayForPage
                )
            } else {
                // Week mode's page is the single week around the target, while the period stays
                // the full grid that updateDays draws.
                val firstDayOfWeek = newCalendar().apply { time = calendarTarget.time }
                    .startOfWeek()
                    .startOfDay()
                PageDetails(
                    options.mode,
                    firstDayOfWeek,
                    newCalendar().apply { time = firstDayOfWeek.time }
                        .apply {
                            add(Calendar.WEEK_OF_YEAR, 1)
                            // One millisecond before the next week starts, so the page end is
                            // inclusive of the whole last day.
                            add(Calendar.MILLISECOND, -1)
                        },
                    firstDayForMonth,
                    lastDayForMonth,
                    firstDayForPage,
                    lastDayForPage
                )
            }

            // The grid row that contains the target day; updateWeekRows shows this row in week
            // mode.
            return pageDetails.copy(
                weekInfo = weeksBetween(
                    calendarTarget.time,
                    pageDetails.firstDayForPeriod.time
                )
            )
        }

        /**
         * Compares the month field only; the year is ignored.
         */
        private fun Calendar.isSameMonth(other: Calendar): Boolean {
            return this.get(Calendar.MONTH) == other.get(Calendar.MONTH)
        }
    }

    /**
     * Replaced on every bind and read by updateTitle and updateWeekRows; outside code can only
     * read it.
     */
    var options: Options = Options(mode)
        private set
    var pageDetails: PageDetails = PageDetails()
        private set
    private var zeroItemDate = zeroItem
    private var zeroItemOffset = zeroItemOffset

    /**
     * Fills the header once per holder. Seven weekday short names are produced starting from the
     * start of the current week in the default locale, each with its first letter title-cased.
     */
    init {
        val dates = newCalendar().startOfWeek()
        val formatter = SimpleDateFormat("EEE", Locale.getDefault())

        val dayOfWeekList = (1.rangeTo(7)).fold(mutableListOf<String>()) { acc, _ ->
            acc.apply {
                var dayOfWeek = formatter.format(dates.time)
                dayOfWeek = dayOfWeek.replaceFirstChar { it.titlecaseChar() }
                dates.add(Calendar.DATE, 1)
                acc.add(dayOfWeek)
            }
        }

        with(listOf(
            binding.calendarItemDaysOfWeek.monday,
            binding.calendarItemDaysOfWeek.tuesday,
            binding.calendarItemDaysOfWeek.wednesday,
            binding.calendarItemDaysOfWeek.thursday,
            binding.calendarItemDaysOfWeek.friday,
            binding.calendarItemDaysOfWeek.saturday,
            binding.calendarItemDaysOfWeek.sunday
        )) {
            // getOrElse leaves a cell blank if fewer names were produced than there are cells.
            this.forEachIndexed { i, it ->
                it.text.text = dayOfWeekList.getOrElse(i) { "" }
            }
        }
    }

    /**
     * Rebuilds the whole page for an adapter position. The page is found by shifting from the zero
     * item's page by position minus zeroItemOffset. selected only affects month mode.
     */
    fun bind(
        position: Int,
        currentMode: Modes,
        data: List<CollapsableCalendarAdapter.Item>,
        newZeroItem: Date,
        zeroItemOffset: Int,
        selected: Date?
    ) {
        selectedPosition = -1

        this.zeroItemDate = newZeroItem
        this.zeroItemOffset = zeroItemOffset

        // Starts at offset 0 so that shiftOptions walks exactly position - zeroItemOffset pages
        // away from the zero item.
        val currentOptions = Options(currentMode, 0, newZeroItem.toCalendar())
        options = shiftOptions(position - this.zeroItemOffset, currentOptions, createPageDetails(currentOptions, "onBind1_____"))
        // Recomputed for the shifted date, since the page details passed to shiftOptions describe
        // the zero item's page, not this one.
        pageDetails = createPageDetails(options, "onBind______")

        // When the selected day is in this month, the row to keep when the calendar collapses
        // becomes the selected day's row instead of the target date's row.
        if (selected != null && currentMode == Modes.Month) {
            val selectedCalendar = newCalendar().apply { time = selected }
            if (pageDetails.isDateVisible(selectedCalendar, options.zeroItemCalendar, Modes.Month)) {
                val weeksDiff = weeksBetween(selected, pageDetails.firstDayForPeriod.time)
                pageDetails = pageDetails.copy(weekInfo = weeksDiff)
            }
        }

        itemsByDate.clear()
        // Day keys are compared against the grid ends, so items for any of the 42 cells are kept,
        // including days of the neighbouring months.
        data.filter { it.date >= pageDetails.firstDayForPeriod.dayKey() && it.date <= pageDetails.lastDayForPeriod.dayKey() }
            .forEach { itemsByDate[it.date] = it }
        updateTitle()
    }

    private fun updateTitle() {
        // The month name and year are always formatted in Russian, whatever the device locale. A
        // title tap reports a null item with isTitleClick set.
        titleView.text = SimpleDateFormat("LLL yyyy", Locale("ru", "Ru"))
            .format(options.zeroItemCalendar.time)
            .also { titleView.setOnClickListener { clickListener?.onCalendarItemClick(null, CollapsableCalendarAdapter.ClickListenerAdditionalInfo(isTitleClick = true)) } }

        updateDays(pageDetails)
    }

    /**
     * Draws 42 consecutive days from the grid start and stores which rows hold any day of the
     * month, then updates row visibility. The parameter shadows the property; the result is
     * written back to this.pageDetails.
     */
    private fun updateDays(pageDetails: PageDetails) {
        val todayDateKey = newCalendar().dayKey()
        val calendar = newCalendar().apply { time = pageDetails.firstDayForPeriod.time }

        val context = binding.root.context
        // Row index -> whether the row has at least one day outside the current month
        val outOfRange = mutableMapOf<Int, Boolean>()
        for (row in 0 until 6) {
            var outOfDayCount = 0

            for (position in 0 until 7) {
                val dayCell = dayCellRows[row][position]
                dayCell.calendarItemDayTitle.text = calendar[Calendar.DAY_OF_MONTH].toString()

                // The month end is at end of day and each cell time keeps the grid start's time of
                // day, so the last day of the month is included.
                val isInMonth = calendar.time >= pageDetails.firstDayForMonth.time && calendar.time <= pageDetails.lastDayForMonth.time

                if (!isInMonth) {
                    outOfDayCount++
                }

                dayCell.apply {
                    val dateKey = newCalendar().apply { time = calendar.time }.dayKey()
                    val isToday = (dateKey == todayDateKey)
                    // Days without data get a default Item, so every cell has something to pass to
                    // the click listener.
                    val item = itemsByDate[dateKey] ?: CollapsableCalendarAdapter.Item(dateKey)
                    // Days outside the month never show as selected, even when their item is
                    // flagged.
                    val isSelected = item.isSelected && isInMonth

                    rootLayout.setBackgroundResource(if (isSelected) R.drawable.bg_calendar_selected else R.drawable.bg_calendar)

                    // Columns 5 and 6 are Saturday and Sunday
                    val hasWeekend = (position == 5 || position == 6)

                    // Priority is selected, then today, then weekend, then a normal day.
                    // Outside-month weekend and normal days get alpha 0xA0 so they look dimmed.
                    val itemTitleColor = when {
                        isSelected -> ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.foreground_white), 0xFF)
                        isToday -> ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.primaryAppColor), 0xFF)
                        hasWeekend -> when (isInMonth) {
                            true -> ContextCompat.getColor(context, R.color.foreground_second)
                            false -> ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.foreground_second), 0xA0)
                        }
                        else -> when (isInMonth) {
                            true -> ContextCompat.getColor(context, R.color.foreground_first)
                            else -> ColorUtils.setAlphaComponent(ContextCompat.getColor(context, R.color.foreground_first), 0xA0)
                        }
                    }

                    val itemTitleSize = when (isInMonth) {
                        true -> 17F
                        else -> 13F
                    }

                    calendarItemDayTitle.setTextColor(itemTitleColor)
                    calendarItemDayTitle.textSize = itemTitleSize
                    // All three signs are hidden for days outside the month. Their drawable
                    // switches when the cell is selected.
                    firstSign.setVisible(item.hasMark && isInMonth)
                    firstSign.setBackgroundResource(if (isSelected) R.drawable.ic_sign_some else configuration.firstSignDrawable)
                    secondSign.setVisible(item.hasHomework && isInMonth)
                    secondSign.setBackgroundResource(if (isSelected) R.drawable.ic_sign_some else configuration.secondSignDrawable)
                    thirdSign.setVisible(item.isHighlighted && isInMonth)
                    thirdSign.setBackgroundResource(if (isSelected) R.drawable.ic_sign_some else configuration.thirdSignDrawable)

                    // The flag passed tells the listener whether the tapped day lies outside the
                    // current month.
                    rootLayout.setOnClickListener {
                        clickListener?.onCalendarItemClick(item,
                            CollapsableCalendarAdapter.ClickListenerAdditionalInfo(!isInMonth)
                        )
                    }
                }

                calendar.add(Calendar.DAY_OF_MONTH, 1)
            }

            // True when fewer than 7 of the row's days fall outside the month, meaning the row
            // shows at least one day of it. For the March 2024 grid, row 5 (1–7 April) is false.
            outOfRange[row] = outOfDayCount < 7
        }

        this.pageDetails = pageDetails.copy(weeksToStayVisibleMap = outOfRange)

        updateWeekRows()
    }

    /**
     * 100 dp fits the header plus one week row, and 320 dp fits the full grid.
     */
    private fun updateHeight(isWeekMode: Boolean) {
        binding.root.apply {
            val currentLayoutParams = layoutParams
            if (isWeekMode) {
                currentLayoutParams.height = dpToPx(100)
            } else {
                currentLayoutParams.height = dpToPx(320)
            }

            // Reassigning the params, not only changing height, is what makes the view lay itself
            // out again.
            layoutParams = currentLayoutParams
        }
    }

    /**
     * Must run after weeksToStayVisibleMap is filled, because month mode reads it.
     */
    private fun updateWeekRows() {
        val isWeekMode = (options.mode == Modes.Week)
        weekRows.forEachIndexed { i, row ->
            if (isWeekMode) {
                // Week mode shows only the row at weekInfo; an out-of-range weekInfo hides every
                // row.
                row.rootView.setVisible(i == pageDetails.weekInfo)
            } else {
                // Rows missing from the map default to visible.
                row.rootView.setVisible(pageDetails.weeksToStayVisibleMap[i] ?: true)
            }
        }
        updateHeight(isWeekMode)
    }
}
