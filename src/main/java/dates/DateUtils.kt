/*
 * Compares dates by calendar day: toCalendar puts a date in a default-zone Calendar, toDayKey
 * packs it as yyyyMMdd, and isSameDay compares the two keys.
 */
package dates

import java.util.Calendar
import java.util.Date

object DateUtils {

    fun toCalendar(date: Date): Calendar = Calendar.getInstance().also { it.time = date }

    /**
     * The day as a yyyyMMdd number, e.g. 20240115.
     */
    fun toDayKey(calendar: Calendar): Long =
        (calendar.get(Calendar.YEAR) * 10000 + (calendar.get(Calendar.MONTH) + 1) * 100 + calendar.get(Calendar.DAY_OF_MONTH)).toLong()

    fun isSameDay(first: Date, second: Date): Boolean = toDayKey(toCalendar(first)) == toDayKey(toCalendar(second))
}
