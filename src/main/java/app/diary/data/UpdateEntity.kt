/*
 * Holds one update record keyed by a LessonKind, a date and strings.
 */
package app.diary.data

import java.util.Date

/**
 * Only type, date, lessonName and text are required; the other eight properties are nullable.
 */
data class UpdateEntity(
    val type: LessonKind,
    val date: Date,
    val lessonName: String,
    val text: String,
    val comment: String?,
    val prevMark: String?,
    val title: String?,
    val convert: Int?,
    val prevConvert: Int?,
    val lessonComment: String?,
    val valueColor: Int?,
    val prevValueColor: Int?
)
