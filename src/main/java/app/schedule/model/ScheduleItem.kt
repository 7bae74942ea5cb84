/*
 * Models the rows of a schedule list as a closed set of kinds: day headers, lessons, breaks and
 * extra lessons. Each kind reports whether another item is the same kind, and builds a content
 * string by concatenating its displayed fields, so two items can be compared for changes.
 */
package app.schedule.model

sealed class ScheduleItem {
    abstract fun diffContent(): String

    abstract fun isSameType(to: ScheduleItem): Boolean


    data class ScheduleDay(
        val text: String,
        val lessonsNum: Int,
        val timestamp: Long,
        val selectionText: String,
        val isNeedSelection: Boolean
    ) : ScheduleItem() {

        /**
         * Leaves out lessonsNum, so a change in lesson count alone gives the same content string.
         */
        override fun diffContent(): String =
            text + timestamp + ScheduleDay::class.java.simpleName + selectionText + isNeedSelection

        override fun isSameType(to: ScheduleItem): Boolean {
            return to is ScheduleDay
        }
    }

    data class Lesson(
        val subjectNumber: String,
        val subjectName: String,
        val room: String,
        val rings: String,
        val teacher: String,
        val group: String,
        val subjectTopic: String
    ) : ScheduleItem() {

        override fun diffContent(): String =
            subjectNumber + subjectName + room + rings + teacher + group + subjectTopic + Lesson::class.java.simpleName

        override fun isSameType(to: ScheduleItem): Boolean {
            return to is Lesson
        }
    }

    data class Break(
        val text: String,
        val rings: String,
        val color: String
    ) : ScheduleItem() {

        /**
         * Unlike the other kinds, no class name is appended to the content string.
         */
        override fun diffContent(): String = text + rings + color

        override fun isSameType(to: ScheduleItem): Boolean {
            return to is Break
        }
    }

    data class ExtraLesson(
        val additionalName: String,
        val rings: String,
        val description: String,
        val isRegisterOpen: Boolean,
        val registerId: String,
        var isStudentRegistered: Boolean,
        val teacher: String,
        val group: String,
        val room: String,
        val groupShort: String
    ) : ScheduleItem() {

        /**
         * Includes isStudentRegistered, the one mutable field, so flipping registration changes
         * the string; teacher, group, room and groupShort are not included.
         */
        override fun diffContent(): String =
            additionalName + rings + description + isStudentRegistered + isRegisterOpen + registerId + ExtraLesson::class.java.simpleName

        override fun isSameType(to: ScheduleItem): Boolean {
            return to is ExtraLesson
        }
    }

}
