/*
 * Holds one extra lesson's time, teacher, room and sign-up state, and supplies the sortIndex that
 * LessonBase requires for ordering.
 */
package app.diary.data

import java.util.Date

/**
 * Most fields may be null; room, both Boolean flags and sortIndex are always present.
 */
data class ExtraLesson(val name: String?, val group: String?, val groupShort: String?, val startTime: Date?, val endTime: Date?, val teacher: String?, val isRegisterOpen: Boolean, val description: String?, val registerId: String?, val isStudentRegistered: Boolean, val room: String, override val sortIndex: Int): LessonBase {
    /**
     * Log text is labelled ExtraLessonEntity rather than the class name.
     */
    override fun toString(): String {
        return "ExtraLessonEntity(name=$name, group=$group, groupShort=$groupShort, startTime=$startTime, endTime=$endTime, teacher=$teacher, isRegisterOpen=$isRegisterOpen, description=$description, registerId=$registerId, isStudentRegistered=$isStudentRegistered, room=$room, sortIndex=$sortIndex)"
    }
}
