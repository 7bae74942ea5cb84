/*
 * Holds one lesson as a mutable data class. Every field defaults to null except sortIndex, which
 * has no default, so callers must supply it.
 */
package app.db.model

import java.util.Date

data class LessonDbModel (
        var name: String? = null,
        var num: String? = null,
        var room: String? = null,
        var teacher: String? = null,
        var groupShort: String? = null,
        var group: String? = null,
        var startTime: Date? = null,
        var endTime: Date? = null,
        var topic: String? = null,
        var sortIndex: Int,
        var type: String? = null
)
