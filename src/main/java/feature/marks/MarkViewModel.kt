/*
 * Display data for one mark, with an optional comment, weight, title and lesson comment, and its
 * colours.
 */
package feature.marks

data class MarkViewModel(
    val value: String,
    val comment: String?,
    val dateShort: String,
    val weightFloat: Double?,
    val title: String?,
    val lessonComment: String?,
    val markBackgroundColor: GradeMapper.Mark.MarkColor,
    val markForegroundColor: GradeMapper.Mark.MarkColor
)
