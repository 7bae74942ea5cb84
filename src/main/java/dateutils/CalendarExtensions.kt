package dateutils

import dates.DateUtils
import util.common.CalendarProvider
import java.util.Calendar
import java.util.Date

fun newCalendar(): Calendar = CalendarProvider.newCalendar()

/**
 * A new Calendar in the default time zone; moving it leaves this Date unchanged.
 */
fun Date.toCalendar(): Calendar = DateUtils.toCalendar(this)

/**
 * The day as a yyyyMMdd number, e.g. 20240115.
 */
fun Calendar.dayKey(): Long = DateUtils.toDayKey(this)

/**
 * Moves this calendar to 00:00:00.000 of its day and returns it.
 */
fun Calendar.startOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

/**
 * Moves this calendar to 23:59:59.999 of its day and returns it.
 */
fun Calendar.endOfDay(): Calendar = apply {
    set(Calendar.HOUR_OF_DAY, 23)
    set(Calendar.MINUTE, 59)
    set(Calendar.SECOND, 59)
    set(Calendar.MILLISECOND, 999)
}

/**
 * Moves this calendar to the first day of its week (the calendar's first day of week), keeping
 * the time of day, and returns it.
 */
fun Calendar.startOfWeek(): Calendar = apply {
    set(Calendar.DAY_OF_WEEK, firstDayOfWeek)
}
