package dates

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The dates an announcement is shown between, e.g. 15.01.2024 - 31.01.2024; a single date when
 * both fall on the same day.
 */
object DateRangeFormatter {

    fun format(newerDate: Date, olderDate: Date): String {
        val formatter = SimpleDateFormat("dd.MM.yyyy", Locale.getDefault())
        // Only the calendar day is compared, so the times are ignored; the older date comes first
        // in a range.
        return if (DateUtils.isSameDay(newerDate, olderDate)) {
            formatter.format(olderDate)
        } else {
            "${formatter.format(olderDate)} - ${formatter.format(newerDate)}"
        }
    }
}
