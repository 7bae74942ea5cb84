/*
 * Mutable extra-lesson record with group, teacher, times and registration state; sortIndex is the
 * only non-nullable field, and room is read-only.
 */
package app.db.model

import java.util.Date

data class ExtraLessonDbModel(
        var name: String?,
        var groupShort: String?,
        var group: String?,
        var teacher: String?,
        var startTime: Date?,
        var endTime: Date?,
        var isRegisterOpen: Boolean?,
        var description: String?,
        var registerId: String?,
        var isStudentRegistered: Boolean?,
        var sortIndex: Int,
        val room: String?
)
