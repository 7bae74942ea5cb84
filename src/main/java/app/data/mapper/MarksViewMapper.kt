/*
 * Converts mark entities into view models, either singly or grouped by lesson. Both paths get text
 * and background colors from GradeMapper.createColorInfo. A group also maps its marks through
 * mapMarks, and null input lists become empty lists.
 */
package app.data.mapper

import app.colors.parseColor
import com.tornetra.client.R
import dates.DateParser
import dates.DateParser.DateFormatType
import feature.marks.GradeMapper
import feature.marks.LessonMarksViewModel
import feature.marks.MarkViewModel
import marks.entity.LessonMarksEntity
import marks.entity.MarkEntity
import repository.ResourceRepository

class MarksViewMapper(
    private val dateParser: DateParser,
    private val resourceRepository: ResourceRepository
) {

    fun mapGroups(list: List<LessonMarksEntity>?): List<LessonMarksViewModel> = list?.map { mapGroup(it) } ?: emptyList()

    fun mapMarks(list: List<MarkEntity>?): List<MarkViewModel> = list?.map { mapMark(it) } ?: emptyList()

    fun mapGroup(from: LessonMarksEntity): LessonMarksViewModel {
        // The group passes the converted average, the average as title and the parsed average
        // color, and leaves comment, lesson comment and max mark null.
        val colors = GradeMapper.createColorInfo(
            from.averageConvert, null, from.average, null, from.averageColor?.parseColor(), null
        )
        return LessonMarksViewModel(
            name = from.name,
            average = from.average,
            colorInfo = colors,
            marks = mapMarks(from.marks)
        )
    }

    fun mapMark(from: MarkEntity): MarkViewModel {
        val markColors = GradeMapper.createColorInfo(from.convert, from.comment, from.title, from.lessonComment, from.valueColor, from.maxMark)
        // Without a parsable max mark the plural form for 5 is used
        var comment = from.maxMark?.let {
            // The raw max mark string is the format argument. Example: maxMark "10" picks the
            // plural form for 10 and formats it with "10", while a null maxMark leaves comment
            // null.
            resourceRepository.formatQuantityString(R.plurals.max_mark_comment_addon, it.toIntOrNull() ?: 5, it)
        }
        // With no addon the entity comment is used as is; with both, the entity comment comes
        // first on its own line, as in "Good" followed by a newline and the addon.
        if (comment == null) {
            comment = from.comment
        } else if (!from.comment.isNullOrEmpty()) {
            comment = "${from.comment}\n$comment"
        }
        return MarkViewModel(
            value = from.value,
            comment = comment,
            dateShort = dateParser.format(from.date, DateFormatType.DAY_MONTH),
            weightFloat = from.weightFloat,
            title = from.title,
            lessonComment = from.lessonComment,
            markForegroundColor = markColors.textColor,
            markBackgroundColor = markColors.backgroundColor
        )
    }

}
