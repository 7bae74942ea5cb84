/*
 * Converts schedule data in two stages: network models become database models, with ring times
 * parsed in the lesson-rings format, and database models become UI entities, with the day string
 * parsed in the period format. mapSchedules and toUiSchedules map each day through the
 * single-schedule methods, which call the lesson, break and extra-lesson mappers. A null outer
 * list gives an empty list at both stages. Null inner lists stay null in database models but
 * become empty lists in UI entities. The injected DateParser is the only state.
 */
package app.mapper

import com.tornetra.data.model.schedule.BreakNwModel
import com.tornetra.data.model.schedule.ExtraLessonNwModel
import com.tornetra.data.model.schedule.LessonNwModel
import com.tornetra.data.model.schedule.ScheduleNwModel
import dates.DateParser
import dates.DateParser.DateFormatType
import app.db.model.BreakDbModel
import app.db.model.ExtraLessonDbModel
import app.db.model.LessonDbModel
import app.db.model.ScheduleDbModel
import app.diary.data.BreakEntity
import app.diary.data.ExtraLesson
import app.diary.data.Lesson
import app.diary.data.ScheduleEntity
import java.util.Date

class ScheduleMapper(val dateParser: DateParser) {

    /**
     * Copies the break fields as they are and parses only the start and end strings through the
     * shared parser.
     */
    fun mapBreak(from: BreakNwModel): BreakDbModel {
        return BreakDbModel(
            name = from.name,
            color = from.color,
            startTime = dateParser.parse(from.startTime, DateFormatType.LESSON_RINGS),
            endTime = dateParser.parse(from.endTime, DateFormatType.LESSON_RINGS),
            type = from.type
        )
    }

    /**
     * Copies every field one-to-one, including the nullable registration flags and room; defaults
     * for them are applied later in toUiExtraLesson.
     */
    fun mapExtraLesson(from: ExtraLessonNwModel): ExtraLessonDbModel {
        return ExtraLessonDbModel(
            name = from.name,
            group = from.group,
            groupShort = from.groupShort,
            startTime = dateParser.parse(from.startTime, DateFormatType.LESSON_RINGS),
            endTime = dateParser.parse(from.endTime, DateFormatType.LESSON_RINGS),
            teacher = from.teacher,
            isRegisterOpen = from.isRegisterOpen,
            description = from.description,
            registerId = from.registerId,
            isStudentRegistered = from.isStudentRegistered,
            sortIndex = from.sortIndex,
            room = from.room
        )
    }

    /**
     * The network field number becomes num. type is not passed, so the database model keeps the
     * constructor's default for it.
     */
    fun mapLesson(from: LessonNwModel): LessonDbModel {
        return LessonDbModel(
            name = from.name,
            num = from.number,
            room = from.room,
            teacher = from.teacher,
            groupShort = from.groupShort,
            startTime = dateParser.parse(from.startTime, DateFormatType.LESSON_RINGS),
            endTime = dateParser.parse(from.endTime, DateFormatType.LESSON_RINGS),
            topic = from.topic,
            sortIndex = from.sortIndex,
            group = from.group)
    }

    /**
     * The network name becomes dayDate, and an absent name is stored as an empty string. Every
     * mapped day is tagged with the given studentId. Absent lesson, break or extra-lesson lists
     * stay null.
     */
    fun mapSchedule(from: ScheduleNwModel, studentId: String): ScheduleDbModel {
        return ScheduleDbModel(
            dayDate = from.name ?: "",
            studentId = studentId,
            dayName = from.title,
            lessons = from.lessons?.map { mapLesson(it) },
            breaks = from.breaks?.map { mapBreak(it) },
            extraLessons = from.extraLessons?.map { mapExtraLesson(it) }
        )
    }

    /**
     * Each day in the list gets the same studentId.
     */
    fun mapSchedules(list: List<ScheduleNwModel>?, studentId: String): List<ScheduleDbModel> {
        return list?.map { mapSchedule(it, studentId) } ?: emptyList()
    }

    /**
     * Times are already parsed at this point, so this is a plain field copy.
     */
    fun toUiBreak(from: BreakDbModel): BreakEntity {
        return BreakEntity(
            name = from.name,
            color = from.color,
            startTime = from.startTime,
            endTime = from.endTime,
            type = from.type
        )
    }

    /**
     * Null registration flags become false and a null room becomes an empty string, so these UI
     * fields are never null.
     */
    fun toUiExtraLesson(from: ExtraLessonDbModel): ExtraLesson {
        return ExtraLesson(
            name = from.name,
            group = from.group,
            groupShort = from.groupShort,
            startTime = from.startTime,
            endTime = from.endTime,
            teacher = from.teacher,
            isRegisterOpen = from.isRegisterOpen ?: false,
            description = from.description,
            registerId = from.registerId,
            isStudentRegistered = from.isStudentRegistered ?: false,
            sortIndex = from.sortIndex,
            room = from.room ?: ""
        )
    }

    fun toUiLesson(from: LessonDbModel): Lesson {
        return Lesson(
            name = from.name,
            num = from.num,
            room = from.room,
            teacher = from.teacher,
            groupShort = from.groupShort,
            group = from.group,
            startTime = from.startTime,
            endTime = from.endTime,
            topic = from.topic,
            sortIndex = from.sortIndex,
            type = from.type
        )
    }

    /**
     * Null lists become empty lists, so consumers of ScheduleEntity can iterate without null
     * checks.
     */
    fun toUiSchedule(from: ScheduleDbModel): ScheduleEntity {
        return ScheduleEntity(
            // An unparsable day falls back to the current date
            dayDate = dateParser.parse(from.dayDate, DateFormatType.PERIOD) ?: Date(),
            dayName = from.dayName,
            lessons = from.lessons?.map { toUiLesson(it) } ?: emptyList<Lesson>(),
            breaks = from.breaks?.map { toUiBreak(it) } ?: emptyList<BreakEntity>(),
            extraLessons = from.extraLessons?.map { toUiExtraLesson(it) } ?: emptyList<ExtraLesson>()
        )
    }

    /**
     * Converts each stored day in order; a null list yields an empty list.
     */
    fun toUiSchedules(list: List<ScheduleDbModel>?): List<ScheduleEntity> {
        return list?.map { toUiSchedule(it) } ?: emptyList()
    }
}
