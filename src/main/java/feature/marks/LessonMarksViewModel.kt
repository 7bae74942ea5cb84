/*
 * Display data for one lesson: its name, average text, colour info and marks.
 */
package feature.marks

data class LessonMarksViewModel(
    val name: String,
    val average: String,
    val colorInfo: GradeMapper.Mark.MarkColorInfo,
    val marks: List<MarkViewModel>
)
