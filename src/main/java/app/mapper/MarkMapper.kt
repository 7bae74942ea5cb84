/*
 * Converts marks in two stages: network models become database models, and database models become
 * UI entities. Each lesson-level method hands every mark it holds to the matching single-mark
 * method. The list methods map element by element and keep input order. On the way in, every
 * lesson is stamped with the caller's studentId and days. On the way out, those two fields are
 * dropped and missing values get defaults.
 */
package app.mapper

import app.colors.parseColor
import app.db.model.LessonMarksDbModel
import com.tornetra.data.database.model.MarkDbModel
import com.tornetra.data.model.marks.LessonMarksNwModel
import com.tornetra.data.model.marks.MarkNwModel
import java.util.Date
import marks.entity.LessonMarksEntity
import marks.entity.MarkEntity

class MarkMapper {

    /**
     * Fields are copied one to one with no defaults, so nulls from the network model reach the
     * database model unchanged.
     */
    fun mapMark(from: MarkNwModel): MarkDbModel {
        return MarkDbModel(
            value = from.value,
            comment = from.comment,
            date = from.date,
            weight = from.weight,
            weightFloat = from.weightFloat,
            title = from.title,
            convert = from.convert,
            lessonComment = from.lessonComment,
            valueColor = from.valueColor,
            maxMark = from.maxMark
        )
    }

    /**
     * A null name becomes an empty string and null marks become an empty list, so a lesson without
     * marks is still stored.
     */
    fun mapLessonMarks(from: LessonMarksNwModel, studentId: String, days: String): LessonMarksDbModel {
        return LessonMarksDbModel(
            name = from.name.orEmpty(),
            average = from.average,
            averageConvert = from.averageConvert,
            marks = from.marks?.map { mapMark(it) }.orEmpty(),
            averageColor = from.averageColor,
            studentId = studentId,
            periodDays = days
        )
    }

    fun mapLessonMarksList(from: List<LessonMarksNwModel>, studentId: String, days: String): List<LessonMarksDbModel> {
        return from.map { mapLessonMarks(it, studentId, days) }
    }

    /**
     * A null average becomes an empty string; studentId and periodDays are not carried into the
     * entity.
     */
    fun mapLessonMarksToUi(from: LessonMarksDbModel): LessonMarksEntity {
        return LessonMarksEntity(
            name = from.name,
            average = from.average.orEmpty(),
            averageConvert = from.averageConvert,
            averageColor = from.averageColor,
            marks = from.marks?.map { mapMarkToUi(it) }.orEmpty()
        )
    }

    /**
     * A missing date falls back to Date(), the moment of mapping, so an undated mark shows as
     * current. The colour is parsed only when present and stays null otherwise.
     */
    fun mapMarkToUi(from: MarkDbModel): MarkEntity {
        return MarkEntity(
            value = from.value.orEmpty(),
            comment = from.comment,
            date = from.date ?: Date(),
            title = from.title,
            convert = from.convert,
            lessonComment = from.lessonComment,
            maxMark = from.maxMark,
            weight = from.weight,
            weightFloat = from.weightFloat,
            valueColor = from.valueColor?.parseColor()
        )
    }

    fun mapLessonMarksToUiList(from: List<LessonMarksDbModel>): List<LessonMarksEntity> {
        return from.map { mapLessonMarksToUi(it) }
    }
}
