/*
 * Mutable break record; every field, including both times, may be null.
 */
package app.db.model

import java.util.Date

data class BreakDbModel(
        var name: String?,
        var color: String?,
        var startTime: Date?,
        var endTime: Date?,
        var type: String?
)
