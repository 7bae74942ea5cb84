/*
 * Immutable named period with optional start, end and Week list.
 */
package app.diary.data

import java.util.Date

data class PeriodEntity(
    val name: String,
    val userId: String,
    val fullName: String?,
    val start: Date?,
    val end: Date?,
    val weeks: List<Week>?
)
