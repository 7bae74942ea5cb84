/*
 * Formats periods and weeks into "start-end" label lists, one label per input in the same order,
 * using the PERIOD format or, for dayMonthRanges, DAY_MONTH, and maps students through
 * toSpinnerStudent.
 */
package app.data.mapper

import app.diary.data.PeriodEntity
import app.diary.data.StudentEntity
import app.diary.data.Week
import app.model.toSpinnerStudent
import dates.DateParser
import dates.DateParser.DateFormatType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PeriodLabelMapper @Inject constructor(
    private val dateParser: DateParser
) {

    /**
     * Each label is the formatted start, a hyphen, then the formatted end, with no spaces.
     */
    fun periodRanges(periods: List<PeriodEntity>) = periods.map { period ->
        dateParser.format(period.start, DateFormatType.PERIOD) + "-" +
            dateParser.format(period.end, DateFormatType.PERIOD)
    }

    fun weekRanges(weeks: List<Week>) = weeks.map { week ->
        dateParser.format(week.start, DateFormatType.PERIOD) + "-" +
            dateParser.format(week.end, DateFormatType.PERIOD)
    }

    fun dayMonthRanges(weeks: List<Week>) = weeks.map { week ->
        dateParser.format(week.start, DateFormatType.DAY_MONTH) + "-" +
            dateParser.format(week.end, DateFormatType.DAY_MONTH)
    }

    private fun StudentEntity.toPeriod() = toSpinnerStudent()

    fun toPeriods(from: List<StudentEntity>) = from.map { it.toPeriod() }
}
