/*
 * Replacement server for the school-diary service: a stand-in for the real service, used by the
 * app's tests (in-process) and by the start command. This file computes the study views (diary,
 * schedule, markers, marks, periods, final assessments, updates, user info) from data.json.
 * Results are plain maps and lists that Gson writes with the field names the app's models read.
 */
package stubs.server

import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class DiaryViews(
    private val data: ServerData,
    private val calendar: SchoolCalendar,
    private val link: (String) -> String,
) {
    /** A mark placed on the date of its lesson. */
    private class DatedMark(val mark: Mark, val date: LocalDate)

    private val datedMarks: List<DatedMark> = data.marks.mapNotNull { mark ->
        val group = data.student(mark.student)?.group
        calendar.lessonDate(mark.subject, mark.lesson, group)?.let { DatedMark(mark, it) }
    }

    private val homeworkDates: Map<Homework, LocalDate?> =
        data.homework.associateWith { calendar.lessonDate(it.subject, it.lesson, null) }

    private val onlineDates: Map<OnlineLesson, LocalDate?> =
        data.onlineLessons.associateWith { calendar.lessonDate(it.subject, it.lesson, null) }

    fun diary(student: Student, range: ClosedRange<LocalDate>, registered: Set<String>): Map<String, Any?> {
        val days = linkedMapOf<String, Any?>()
        for (date in dates(range)) {
            val holiday = calendar.holidayName(date)
            // A holiday comes with its timetable's lessons and the "holiday" alert: the app names a holiday on a day with lessons.
            val lessons = calendar.timetable(date, student.group)
            if (lessons.isEmpty()) continue
            days[date.format(SchoolCalendar.DAY)] = mapOf(
                "name" to date.format(SchoolCalendar.DAY),
                "title" to weekdayTitle(date),
                "alert" to holiday?.let { "holiday" },
                "holiday_name" to holiday,
                "items" to lessons.associate { it.lesson.num to diaryItem(student, it) },
                "items_extday" to activitiesOn(date).filter { it.id in registered }.map { activity ->
                    mapOf(
                        "name" to activity.name, "num" to "", "starttime" to activity.start,
                        "endtime" to activity.end, "topic" to activity.description, "sort" to place(lessons, activity.start),
                        "homework" to emptyList<Any>(), "assessments" to emptyList<Any>(),
                    )
                },
            )
        }
        return mapOf("students" to mapOf(student.id to mapOf("days" to days)))
    }

    private fun diaryItem(student: Student, slot: LessonSlot): Map<String, Any?> {
        val subject = slot.lesson.subject
        val homework = data.homework.withIndex().filter { (_, hw) ->
            hw.`class` == student.`class` && hw.subject == subject && homeworkDates[hw] == slot.date
        }
        val files = homework.mapNotNull { (index, hw) ->
            hw.file?.let { fileId -> data.files.firstOrNull { it.id == fileId } }
                ?.let { mapOf("filename" to it.name, "link" to link(fileLink(it.id, it.name)), "toid" to index + 1) }
        }
        val online = data.onlineLessons.firstOrNull {
            it.`class` == student.`class` && it.subject == subject && onlineDates[it] == slot.date
        }
        return mapOf(
            "name" to subject,
            "num" to slot.lesson.num,
            "sort" to slot.lesson.num.toIntOrNull(),
            "starttime" to slot.ring?.start,
            "endtime" to slot.ring?.end,
            "room" to slot.lesson.room,
            "topic" to data.topics[subject],
            "homework" to homework.associate { (index, hw) ->
                "${index + 1}" to mapOf("id" to index + 1, "value" to hw.text, "individual" to false)
            },
            "files" to files,
            "resources" to emptyList<Any>(),
            "assessments" to datedMarks
                .filter { it.mark.student == student.id && it.mark.subject == subject && it.date == slot.date }
                .map { markJson(it) },
            "online_lesson" to online?.let { mapOf("status" to "started", "link" to link(it.link)) },
        )
    }

    /** The class schedule: both groups' lessons, breaks and extra-day activities. */
    fun schedule(className: String, student: Student?, range: ClosedRange<LocalDate>, registered: Set<String>): Map<String, Any?> {
        val days = linkedMapOf<String, Any?>()
        for (date in dates(range)) {
            val lessons = calendar.lessons(date)
            if (lessons.isEmpty() && calendar.holidayName(date) == null) continue
            days[date.format(SchoolCalendar.DAY)] = mapOf(
                "name" to date.format(SchoolCalendar.DAY),
                "title" to weekdayTitle(date),
                "items" to lessons.map { slot ->
                    mapOf(
                        "name" to slot.lesson.subject, "num" to slot.lesson.num, "room" to slot.lesson.room,
                        "teacher" to teacherName(slot.lesson.subject), "sort" to slot.lesson.num.toIntOrNull(),
                        "grp" to slot.lesson.group?.let { "Группа $it" }, "grp_short" to slot.lesson.group?.let { "Гр$it" },
                        "starttime" to slot.ring?.start, "endtime" to slot.ring?.end,
                        "topic" to data.topics[slot.lesson.subject], "type" to "lesson",
                    )
                },
                "items_break" to breaks(lessons),
                "items_extday" to activitiesOn(date).map { activity ->
                    mapOf(
                        "name" to activity.name, "grp" to activity.group, "grp_short" to activity.groupShort,
                        "starttime" to activity.start, "endtime" to activity.end,
                        "teacher" to data.user(activity.teacher)?.fullName, "room" to activity.room,
                        "description" to activity.description, "register_id" to activity.id,
                        "is_register_open" to activity.registerOpen,
                        "is_student_registered" to (student != null && activity.id in registered),
                        "sort" to place(lessons, activity.start),
                    )
                },
            )
        }
        return mapOf("days" to days, "class" to className)
    }

    /** Breaks are the gaps between the rings of consecutive lessons; 20 minutes or more is a big one. */
    private fun breaks(lessons: List<LessonSlot>): List<Map<String, Any?>> {
        val rings = lessons.mapNotNull { it.ring }.distinctBy { it.num }.sortedBy { it.start }
        return rings.zipWithNext().map { (before, after) ->
            val big = minutes(after.start) - minutes(before.end) >= 20
            mapOf(
                "name" to if (big) "Большая перемена" else "Перемена",
                "time_start" to before.end, "time_end" to after.start,
                "color" to if (big) "#FFE082" else "#E0E0E0", "type" to if (big) "big" else "small",
            )
        }
    }

    /** Days with homework or marks: {"yyyyMMdd": ["homework", "mark"]}. */
    fun markers(student: Student, range: ClosedRange<LocalDate>): Map<String, List<String>> {
        val result = sortedMapOf<String, MutableList<String>>()
        homeworkDates.filter { (hw, date) -> hw.`class` == student.`class` && date != null && date in range }
            .values.forEach { result.getOrPut(it!!.format(SchoolCalendar.DAY)) { mutableListOf() }.add("homework") }
        datedMarks.filter { it.mark.student == student.id && it.date in range }
            .forEach { result.getOrPut(it.date.format(SchoolCalendar.DAY)) { mutableListOf() }.add("mark") }
        return result.mapValues { it.value.distinct() }
    }

    fun marks(student: Student, range: ClosedRange<LocalDate>): Map<String, Any?> {
        val lessons = datedMarks.filter { it.mark.student == student.id && it.date in range }
            .sortedBy { it.date }
            .groupBy { it.mark.subject }
            .map { (subject, marks) ->
                val average = weightedAverage(marks.map { it.mark })
                mapOf(
                    "name" to subject,
                    "average" to formatAverage(average),
                    "averageConvert" to Math.round(average).toInt(),
                    "color_hex" to markColor(Math.round(average).toString()),
                    "marks" to marks.map { markJson(it) },
                )
            }
        return mapOf("students" to mapOf(student.id to mapOf(
            "name" to student.id, "title" to data.user(student.id)?.fullName, "lessons" to lessons,
        )))
    }

    private fun markJson(dated: DatedMark): Map<String, Any?> {
        val mark = dated.mark
        return mapOf(
            "value" to mark.value, "convert" to mark.value.toIntOrNull(), "count" to true,
            "comment" to mark.comment, "lesson_comment" to data.topics[mark.subject],
            "date" to dated.date.format(SchoolCalendar.DATE),
            "weight" to mark.weight.toString(), "weight_float" to mark.weight.toDouble(),
            "control_type" to mark.type, "control_type_short" to mark.short,
            "color_hex" to markColor(mark.value), "max_mark" to "5",
        )
    }

    fun periods(students: List<Student>): Map<String, Any?> = mapOf(
        "periods" to students.map { student ->
            mapOf("studentId" to student.id, "periods" to data.periods.map { period ->
                val start = calendar.weekStart(period.startWeek)
                val end = calendar.weekStart(period.endWeek).plusDays(6)
                mapOf(
                    "name" to period.name, "fullName" to period.fullName,
                    "start" to start.format(SchoolCalendar.DAY), "end" to end.format(SchoolCalendar.DAY),
                    "weeks" to (period.startWeek..period.endWeek).mapIndexed { index, week ->
                        val monday = calendar.weekStart(week)
                        mapOf(
                            "title" to "${index + 1} неделя", "start" to monday.format(SchoolCalendar.DAY),
                            "end" to monday.plusDays(6).format(SchoolCalendar.DAY),
                        )
                    },
                )
            })
        },
    )

    fun finalAssessments(students: List<Student>): Map<String, Any?> = mapOf(
        "students" to students.associate { student ->
            val subjects = data.finalAssessments.filter { it.student == student.id }.groupBy { it.subject }
            student.id to mapOf(
                "name" to student.id, "studentId" to student.id, "title" to data.user(student.id)?.fullName,
                "subjects" to subjects.map { (subject, list) ->
                    mapOf("name" to subject, "assessments" to list.map {
                        mapOf(
                            "period" to it.period, "value" to it.value, "convert" to it.value.toIntOrNull(),
                            "comment" to it.comment, "control_type" to it.type, "lesson_comment" to null,
                            "color_hex" to markColor(it.value),
                        )
                    })
                },
            )
        },
    )

    /** Updates newest first; page is 1-based, and those of today and yesterday are the "latest". */
    fun updates(student: Student, limit: Int, page: Int): Map<String, Any?> {
        val all = data.updates.filter { it.student == student.id }.sortedByDescending { it.day }
        val shown = if (limit <= 0) all else all.drop((page.coerceAtLeast(1) - 1) * limit).take(limit)
        val (latest, old) = shown.partition { it.day >= -1 }
        fun json(update: Update) = mapOf(
            "type" to update.type, "date" to calendar.today.plusDays(update.day.toLong()).format(SchoolCalendar.DAY),
            "lesson" to update.lesson, "text" to update.text, "comment" to update.comment,
            "prevMark" to update.prevMark, "title" to update.title,
            "convert" to update.text.toIntOrNull().takeIf { update.type == "mark" },
            "prevConvert" to update.prevMark?.toIntOrNull(), "lessonComment" to data.topics[update.lesson],
            "valueColor" to if (update.type == "mark") markColor(update.text) else null,
            "prevValueColor" to update.prevMark?.let { markColor(it) },
        )
        return mapOf(
            "success" to true,
            "students" to mapOf(student.id to mapOf("updates" to mapOf(
                "latest" to latest.map { json(it) }, "old" to old.map { json(it) },
            ))),
        )
    }

    fun userInfo(student: Student, account: Account, schoolName: String?): Map<String, Any?> {
        val schoolClass = data.schoolClass(student.`class`)
        return mapOf("userInfo" to mapOf(
            "userName" to data.user(student.id)?.fullName,
            "email" to if (account.user == student.id) account.email else "",
            "className" to student.`class`,
            "schoolName" to schoolName,
            "teacher" to schoolClass?.let { data.user(it.teacher)?.fullName },
            "insuranceNumber" to student.insuranceNumber,
            "gender" to student.gender,
            "marks" to averages(student),
        ))
    }

    /** Weighted average mark per subject over all of the student's marks, e.g. {"Математика": "4.33"}. */
    fun averages(student: Student): Map<String, String> =
        datedMarks.filter { it.mark.student == student.id }.groupBy { it.mark.subject }
            .mapValues { (_, marks) -> formatAverage(weightedAverage(marks.map { it.mark })) }

    /** An activity's place among the day's lessons (the app orders a day's items by it): the number of the last lesson that starts before it. */
    private fun place(lessons: List<LessonSlot>, start: String) =
        lessons.filter { slot -> slot.ring?.let { minutes(it.start) <= minutes(start) } == true }
            .maxOfOrNull { it.lesson.num.toIntOrNull() ?: 0 } ?: 0

    private fun activitiesOn(date: LocalDate) =
        if (calendar.lessons(date).isEmpty()) emptyList()
        else data.extraActivities.filter { it.weekday == date.dayOfWeek.value }

    private fun teacherName(subject: String) = data.teachers[subject]?.let { data.user(it)?.fullName }

    private fun dates(range: ClosedRange<LocalDate>) =
        generateSequence(range.start) { it.plusDays(1) }.takeWhile { it <= range.endInclusive }.take(400)

    private fun weightedAverage(marks: List<Mark>): Double {
        val numeric = marks.filter { it.value.toIntOrNull() != null }
        val weights = numeric.sumOf { it.weight }
        return if (weights == 0) 0.0 else numeric.sumOf { it.value.toInt() * it.weight }.toDouble() / weights
    }

    private fun formatAverage(value: Double) = String.format(Locale.ROOT, "%.2f", value)

    private fun minutes(time: String) = time.substringBefore(":").toInt() * 60 + time.substringAfter(":").toInt()

    companion object {
        private val WEEKDAY = DateTimeFormatter.ofPattern("EEEE", Locale.forLanguageTag("ru"))

        fun weekdayTitle(date: LocalDate) = date.format(WEEKDAY).replaceFirstChar { it.uppercase() }

        fun markColor(value: String) = when (value) {
            "5" -> "#2E7D32"
            "4" -> "#7CB342"
            "3" -> "#F9A825"
            "2", "1" -> "#C62828"
            else -> "#757575"
        }

        fun fileLink(id: String, name: String) = "files/$id/" + java.net.URLEncoder.encode(name, "UTF-8").replace("+", "%20")
    }
}
