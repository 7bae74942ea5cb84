package app.diary.data

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

data class BreakEntity(val name: String?, val color: String?, val startTime: Date?, val endTime: Date?, val type: String?) {
    // Start time as HHMM, or 0 when there is no start time
    val startHourMinute: Int
        get() {
            val date = startTime ?: return 0
            // Uses the default time zone, so the HHMM value follows the device's local clock.
            val calendar = GregorianCalendar()
            calendar.time = date
            // For example, 09:05 gives 9 * 100 + 5 = 905 and 14:30 gives 1430.
            return calendar[Calendar.HOUR_OF_DAY] * 100 + calendar[Calendar.MINUTE]
        }
}
