package app.diary.data

import java.util.Date

/**
 * Lessons is an untyped list, so callers cast each element.
 */
data class DiaryEntity(val dayDate: Date, val dayName: String, val alert: String, val holidayName: String, val lessons: List<*>)
