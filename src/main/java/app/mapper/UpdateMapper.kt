/*
 * Converts a student's update feed from network models to database models and then to UI entities.
 * toUpdates keeps every update in both the latest and old lists, while toUpdatesUi keeps only the
 * tracked types before mapping. The type string picks a LessonKind and color strings are parsed
 * only on the way to the UI.
 */
package app.mapper

import app.db.model.UpdateDbModel
import app.db.model.UpdatesDbModel
import app.diary.data.LessonKind
import app.diary.data.UpdateEntity
import app.diary.data.UpdatesEntity
import app.colors.parseColor
import dates.DateParser
import com.tornetra.data.model.auth.UpdateNwModel
import com.tornetra.data.model.auth.UpdatesNwModel
import java.util.Date

class UpdateMapper(
    private val dateParser: DateParser,
) {

    /**
     * The match is case-sensitive on the stored type, and a null type is not tracked.
     */
    fun isTrackedUpdate(update: UpdateDbModel): Boolean {
        return update.type in listOf("mark", "rebuke", "note")
    }

    /**
     * When the parser returns null for the date, the current time is stored instead.
     */
    fun toUpdate(from: UpdateNwModel): UpdateDbModel {
        return UpdateDbModel(
            from.type,
            dateParser.parse(from.date, DateParser.DateFormatType.PERIOD) ?: Date(),
            from.lesson,
            from.text,
            from.comment,
            from.prevMark,
            from.title,
            from.convert,
            from.prevConvert,
            from.lessonComment,
            from.valueColor,
            from.prevValueColor
        )
    }

    /**
     * A null latest or old list becomes an empty mutable list, so the database model never holds
     * null lists.
     */
    fun toUpdates(from: UpdatesNwModel, studentId: String): UpdatesDbModel {
        return UpdatesDbModel(
            studentId = studentId,
            latest = from.latest?.asSequence()?.map { toUpdate(it) }?.toMutableList() ?: mutableListOf(),
            old = from.old?.asSequence()?.map { toUpdate(it) }?.toMutableList() ?: mutableListOf()
        )
    }

    fun toUpdateUi(from: UpdateDbModel): UpdateEntity {
        // The type is uppercased and looked up by enum name, so "rebuke" gives REBUKE and null
        // gives MARK; valueOf throws IllegalArgumentException for a name LessonKind lacks.
        val type = from.type?.uppercase()?.let { LessonKind.valueOf(it) } ?: LessonKind.MARK

        return UpdateEntity(
            type,
            from.date,
            from.lesson ?: "",
            from.text ?: "",
            from.comment,
            from.prevMark,
            from.title,
            from.convert,
            from.prevConvert,
            from.lessonComment,
            from.valueColor?.parseColor(),
            from.prevValueColor?.parseColor()
        )
    }

    /**
     * Filtering runs before mapping, so only mark, rebuke and note types reach the enum lookup.
     */
    fun toUpdatesUi(from: UpdatesDbModel): UpdatesEntity {

        return UpdatesEntity(
            from.latest.filter { isTrackedUpdate(it) }.map { toUpdateUi(it) },
            from.old.filter { isTrackedUpdate(it) }.map { toUpdateUi(it) }
        )
    }
}
