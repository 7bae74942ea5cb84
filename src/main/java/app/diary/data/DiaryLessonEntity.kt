/*
 * Holds lesson data, with required homework and mark lists and several nullable details.
 */
package app.diary.data

import java.util.Date
import marks.entity.MarkEntity

/**
 * Only sortIndex is a var, so it can be reassigned after construction.
 */
data class DiaryLessonEntity(
    val homework: List<DiaryHomeworkEntity>,
    val marks: List<MarkEntity>,
    val name: String,
    val num: String,
    val startTime: Date?,
    val endTime: Date?,
    val topic: String?,
    var sortIndex: Int,
    val room: String?,
    val onlineLesson: OnlineLesson?
)
