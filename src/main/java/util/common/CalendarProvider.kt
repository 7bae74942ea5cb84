package util.common

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Calendars and day labels for the diary and schedule screens.
 */
object CalendarProvider {

    /** School weeks run Monday to Sunday whatever the device locale (the calendar's rows and headers assume it). */
    fun newCalendar(): Calendar = Calendar.getInstance().apply { firstDayOfWeek = Calendar.MONDAY }

    fun isToday(date: Date): Boolean = isSameDay(date, newCalendar())

    /**
     * One day back in the same calendar; comparing year and day of year keeps this right across
     * New Year.
     */
    fun isYesterday(date: Date): Boolean = isSameDay(date, newCalendar().also { it.add(Calendar.DAY_OF_YEAR, -1) })

    /**
     * A day title such as "Понедельник, 15 января": the given name (or prefix) and the day of
     * month with the month name.
     */
    fun formatDay(dayName: String, date: Date): String =
        "$dayName, " + SimpleDateFormat("d MMMM", Locale("ru", "RU")).format(date)

    fun format(dayName: String, date: Date): String = formatDay(dayName, date)

    private fun isSameDay(date: Date, calendar: Calendar): Boolean {
        // Compared by year and day of year in the device time zone; the time of day is ignored.
        val other = newCalendar().also { it.time = date }
        return other.get(Calendar.YEAR) == calendar.get(Calendar.YEAR) &&
            other.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)
    }
}
