/*
 * Immutable day schedule: a date plus lesson, break and extra-lesson lists.
 */
package app.diary.data

import java.util.Date

data class ScheduleEntity(
    val dayDate: Date,
    val dayName: String?,
    val lessons: List<Lesson>,
    val breaks: List<BreakEntity>,
    val extraLessons: List<ExtraLesson>
)
