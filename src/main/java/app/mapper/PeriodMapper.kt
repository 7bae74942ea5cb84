/*
 * Maps periods from network models to database models and from database models to UI entities.
 * Start and end strings are parsed by DateParser with its PERIOD format, and each week goes
 * through WeekMapper in both directions.
 */
package app.mapper

import app.db.model.PeriodDbModel
import app.diary.data.PeriodEntity
import dates.DateParser
import com.tornetra.data.model.PeriodNwModel

class PeriodMapper(
    private val weekMapper: WeekMapper,
    private val dateParser: DateParser,
) {

    fun mapPeriod(from: PeriodNwModel, userId: String): PeriodDbModel {
        return PeriodDbModel(
            name = from.name.orEmpty(),
            studentId = userId,
            fullName = from.fullName,
            start = dateParser.parseDate(from.start, DateParser.DateFormatType.PERIOD),
            end = dateParser.parseDate(from.end, DateParser.DateFormatType.PERIOD),
            weeks = from.weeks?.map { weekMapper.toWeek(it) }
        )
    }

    /**
     * A null list yields an empty list. Every period gets the same userId as its studentId.
     */
    fun mapPeriods(from: List<PeriodNwModel>?, userId: String): List<PeriodDbModel> {
        return from?.map { mapPeriod(it, userId) } ?: emptyList()
    }

    /**
     * Each week is given the period's name, which ties it to its period. Null weeks stay null.
     */
    fun mapPeriodToUi(from: PeriodDbModel): PeriodEntity {
        return PeriodEntity(
            name = from.name,
            userId = from.studentId,
            fullName = from.fullName,
            start = from.start,
            end = from.end,
            weeks = from.weeks?.map { weekMapper.toWeekDomain(it, from.name) }
        )
    }

    fun mapPeriodsToUi(from: List<PeriodDbModel>?): List<PeriodEntity> {
        return from?.map { mapPeriodToUi(it) } ?: emptyList()
    }

}
