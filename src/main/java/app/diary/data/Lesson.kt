/*
 * Holds one scheduled lesson and turns its start and end Dates into hour-minute integers for
 * comparison, with fixed fallbacks when a time is missing.
 */
package app.diary.data

import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

data class Lesson(val name: String?, val num: String?, val room: String?, val teacher: String?, val groupShort: String?, val group: String?, val startTime: Date?, val endTime: Date?, val topic: String?, override val sortIndex: Int, val type: String?): LessonBase {

    /**
     * Packs the end time as HHmm in the default time zone, e.g. 14:05 gives 14*100+5 = 1405; a
     * null end gives 2400, above any real time.
     */
    fun getEndTimeHHmm(): Int {
        // The local copy lets the nullable property be smart-cast.
        val endTime = endTime
        if (endTime != null) {
            val calendar = GregorianCalendar()
            calendar.time = endTime
            return calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)
        }
        return 2400
    }

    /**
     * Packs the start the same way; a null start gives 0, tying with a lesson at 00:00.
     */
    fun getStartTimeHHmm(): Int {
        val startTime = startTime
        if (startTime != null) {
            val calendar = GregorianCalendar()
            calendar.time = startTime
            return calendar.get(Calendar.HOUR_OF_DAY) * 100 + calendar.get(Calendar.MINUTE)
        }
        return 0
    }

    override fun toString(): String {
        return "LessonEntity(name=$name, num=$num, room=$room, teacher=$teacher, groupShort=$groupShort, group=$group, startTime=$startTime, endTime=$endTime, topic=$topic, sortIndex=$sortIndex, type=$type)"
    }
}
