package app.diary.data

import java.util.Date

data class DiaryLessonEntity(
    val homework: List<*>,
    val marks: List<*>,
    val name: String,
    val num: String,
    val startTime: Date?,
    val endTime: Date?,
    val topic: String?,
    var sortIndex: Int,
    val room: String?,
    val onlineLesson: OnlineLesson?
)
