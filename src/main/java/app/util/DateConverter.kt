package app.util

import dateutils.endOfDay
import java.util.Calendar
import java.util.Date

/**
 * Turns a parsed period date into the last moment of that day, so a week's end date covers the
 * whole of its last day.
 */
object DateConverter {

    @JvmStatic
    fun convert(date: Date): Date = Calendar.getInstance().apply { time = date }.endOfDay().time
}
