/*
 * Describes a named period for one student, optionally with its dates and weeks.
 */
package app.db.model

import java.util.Date

data class PeriodDbModel (
        val name: String,
        val studentId: String,
        var fullName: String?,
        var start: Date?,
        var end: Date?,
        var weeks: List<WeekDbModel>?
)
