/*
 * Stores a week's title with start and end dates parsed in the PERIOD format; the end date also
 * passes through DateConverter.convert.
 */
package app.mapper

import app.db.model.WeekDbModel
import app.diary.data.Week
import app.util.DateConverter
import dates.DateParser
import com.tornetra.data.model.WeekNwModel
import java.util.Date

class WeekMapper(private val dateParser: DateParser) {
    fun toWeek(from: WeekNwModel) = WeekDbModel(
        fullName = from.title,
        start = dateParser.parseDate(from.start, DateParser.DateFormatType.PERIOD),
        end = dateParser.parseDate(from.end, DateParser.DateFormatType.PERIOD)?.let(DateConverter::convert)
    )

    /**
     * A missing start or end becomes the current time, Date().
     */
    fun toWeekDomain(from: WeekDbModel, periodName: String) = Week(
        name = from.fullName,
        start = from.start ?: Date(),
        end = from.end ?: Date(),
        periodName = periodName
    )
}
