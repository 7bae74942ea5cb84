package dates

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Reads and writes the date strings the service and the screens use, one pattern per
 * [DateFormatType]. A formatter is made per call, since SimpleDateFormat is not thread safe.
 */
class DateParser {

    enum class DateFormatType(val pattern: String) {
        /** Day keys and the ends of ranges, e.g. 20240115 (ranges are "start-end"). */
        PERIOD("yyyyMMdd"),
        DAY_MONTH("dd.MM"),
        /** Lesson start and end times. */
        LESSON_RINGS("HH:mm"),
        ANNOUNCEMENT("yyyy-MM-dd HH:mm:ss")
    }

    /**
     * A null date gives an empty string.
     */
    fun format(date: Date?, type: DateFormatType): String =
        date?.let { SimpleDateFormat(type.pattern, Locale.getDefault()).format(it) }.orEmpty()

    /**
     * Returns null for a null text or one that does not match the pattern.
     */
    fun parseDate(text: String?, type: DateFormatType): Date? {
        if (text == null) return null
        return try {
            // The formatter is lenient and ignores trailing text: "20241301" reads as 1 January
            // 2025, and "20240115-20240131" reads as its start only.
            SimpleDateFormat(type.pattern, Locale.getDefault()).parse(text)
        } catch (e: ParseException) {
            null
        }
    }

    /**
     * The same as parseDate.
     */
    fun parse(text: String?, type: DateFormatType): Date? = parseDate(text, type)
}
