/*
 * One student's schedule for a day. dayDate and studentId are fixed, while the nested lists are
 * nullable and can be replaced.
 */
package app.db.model

data class ScheduleDbModel (
        val dayDate: String,
        val studentId: String,
        var dayName: String?,
        var lessons: List<LessonDbModel>?,
        var breaks: List<BreakDbModel>?,
        var extraLessons: List<ExtraLessonDbModel>?
)
