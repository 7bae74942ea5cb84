/*
 * Holds a date, three required strings and a list of DiaryLessonEntity values.
 */
package app.diary.data

import java.util.Date

data class DiaryEntity(val dayDate: Date, val dayName: String, val alert: String, val holidayName: String, val lessons: List<DiaryLessonEntity>)
