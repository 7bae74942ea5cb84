/*
 * Replacement server for the school-diary service: a stand-in for the real service, used by the
 * app's tests (in-process) and by the start command. This file holds the shape of data.json and
 * the calendar that turns its relative day offsets into dates.
 */
package stubs.server

import com.google.gson.Gson
import java.io.File
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.format.DateTimeFormatter

// Every property has a default, so Kotlin generates a no-arg constructor and Gson keeps the
// defaults for keys that data.json leaves out.
class ServerData(
    val devkey: String = "",
    val vkOtpCode: String = "",
    val supportPhone: String = "",
    val supportEmail: String = "",
    val schools: List<School> = emptyList(),
    val users: List<User> = emptyList(),
    val accounts: List<Account> = emptyList(),
    val classes: List<SchoolClass> = emptyList(),
    val students: List<Student> = emptyList(),
    val rings: List<Ring> = emptyList(),
    val teachers: Map<String, String> = emptyMap(),
    val timetable: Map<String, List<TimetableLesson>> = emptyMap(),
    val extraActivities: List<ExtraActivity> = emptyList(),
    val holidays: List<Holiday> = emptyList(),
    val topics: Map<String, String> = emptyMap(),
    val homework: List<Homework> = emptyList(),
    val onlineLessons: List<OnlineLesson> = emptyList(),
    val marks: List<Mark> = emptyList(),
    val periods: List<Period> = emptyList(),
    val finalAssessments: List<FinalAssessment> = emptyList(),
    val updates: List<Update> = emptyList(),
    val files: List<DataFile> = emptyList(),
    val messages: List<DataMessage> = emptyList(),
    val receivers: List<ReceiverGroup> = emptyList(),
    val announcements: List<Announcement> = emptyList(),
    val extraMenu: List<ExtraMenuItem> = emptyList(),
    val ads: Map<String, Any> = emptyMap(),
    val vk: VkSettings = VkSettings(),
) {
    fun user(id: String) = users.firstOrNull { it.id == id }
    fun student(id: String) = students.firstOrNull { it.id == id }
    fun account(login: String) = accounts.firstOrNull { it.login == login }
    fun schoolClass(name: String) = classes.firstOrNull { it.name == name }

    companion object {
        fun load(file: File): ServerData = Gson().fromJson(file.readText(), ServerData::class.java)
    }
}

class School(val domain: String = "", val name: String = "", val region: String = "")
class User(
    val id: String = "", val lastname: String = "", val firstname: String = "",
    val middlename: String = "", val info: String = "",
) {
    val fullName get() = "$lastname $firstname $middlename".trim()
}
class Account(
    val login: String = "", val password: String = "", val user: String = "",
    val roles: List<String> = emptyList(), val vendors: List<String> = emptyList(),
    val students: List<String> = emptyList(), val email: String = "", val city: String = "",
    val gender: String = "", val age: Int = 0, val phone: String = "",
)
class SchoolClass(val name: String = "", val parallel: Int = 0, val teacher: String = "")
class Student(
    val id: String = "", val `class`: String = "", val group: String = "",
    val gender: String = "", val insuranceNumber: String = "",
)
class Ring(val num: String = "", val start: String = "", val end: String = "")
class TimetableLesson(val num: String = "", val subject: String = "", val room: String = "", val group: String? = null)
class ExtraActivity(
    val id: String = "", val weekday: Int = 0, val name: String = "", val group: String = "",
    val groupShort: String = "", val start: String = "", val end: String = "", val teacher: String = "",
    val room: String = "", val description: String = "", val registerOpen: Boolean = false,
)
class Holiday(val schoolDay: Int = 0, val name: String = "")
class Homework(val `class`: String = "", val subject: String = "", val lesson: Int = 0, val text: String = "", val file: String? = null)
class OnlineLesson(val `class`: String = "", val subject: String = "", val lesson: Int = 0, val link: String = "")
class Mark(
    val student: String = "", val subject: String = "", val lesson: Int = 0, val value: String = "",
    val type: String = "", val short: String = "", val weight: Int = 1, val comment: String? = null,
)
class Period(val name: String = "", val fullName: String = "", val startWeek: Int = 0, val endWeek: Int = 0)
class FinalAssessment(
    val student: String = "", val subject: String = "", val period: String = "", val value: String = "",
    val type: String = "", val comment: String? = null,
)
class Update(
    val student: String = "", val type: String = "", val day: Int = 0, val lesson: String = "",
    val text: String = "", val prevMark: String? = null, val title: String? = null, val comment: String? = null,
)
class DataFile(val id: String = "", val name: String = "", val text: String = "")
class DataMessage(
    val id: String = "", val from: String = "", val to: List<String> = emptyList(), val day: Int = 0,
    val time: String = "12:00", val subject: String = "", val text: String = "",
    val files: List<String> = emptyList(), val read: List<String> = emptyList(),
)
class ReceiverGroup(
    val key: String = "", val name: String = "", val users: List<String> = emptyList(),
    val subgroups: List<ReceiverSubgroup> = emptyList(),
)
class ReceiverSubgroup(val name: String = "", val users: List<String> = emptyList())
class Announcement(
    val id: String = "", val from: String = "", val day: Int = 0, val actualDays: Int = 7,
    val subject: String = "", val text: String = "", val files: List<String> = emptyList(),
    val links: List<NamedLink> = emptyList(),
)
class NamedLink(val name: String = "", val link: String = "")
class ExtraMenuItem(
    val id: String = "", val icon: String = "", val nameEn: String = "", val nameRu: String = "",
    val page: String = "", val title: String = "", val file: String = "",
)
class VkSettings(val integrationEnabled: Boolean = true, val canProvideData: Boolean = true)

/** One lesson of a class on a given date, as the timetable and the holidays make it. */
class LessonSlot(val date: LocalDate, val lesson: TimetableLesson, val ring: Ring?)

/**
 * Turns the data's relative offsets into dates, counted from [today] (the day the server started).
 */
class SchoolCalendar(private val data: ServerData, val today: LocalDate) {

    /** School day 0 is today, or the next Monday when today is a weekend day. */
    private val dayZero: LocalDate = generateSequence(today) { it.plusDays(1) }.first { isWeekday(it) }

    private val holidays: Map<LocalDate, String> = data.holidays.associate { schoolDay(it.schoolDay) to it.name }

    fun isWeekday(date: LocalDate) = date.dayOfWeek != DayOfWeek.SATURDAY && date.dayOfWeek != DayOfWeek.SUNDAY

    fun holidayName(date: LocalDate): String? = holidays[date]

    fun schoolDay(offset: Int): LocalDate {
        var date = dayZero
        var left = offset
        while (left != 0) {
            date = date.plusDays(if (left > 0) 1L else -1L)
            if (isWeekday(date)) left += if (left > 0) -1 else 1
        }
        return date
    }

    /** The class lessons of a date; a student's group hides the other group's lessons. */
    fun lessons(date: LocalDate, group: String? = null): List<LessonSlot> =
        if (holidayName(date) != null) emptyList() else timetable(date, group)

    /** The timetable's lessons of a weekday, holiday or not. */
    fun timetable(date: LocalDate, group: String? = null): List<LessonSlot> {
        if (!isWeekday(date)) return emptyList()
        return data.timetable[date.dayOfWeek.value.toString()].orEmpty()
            .filter { group == null || it.group == null || it.group == group }
            .map { lesson -> LessonSlot(date, lesson, data.rings.firstOrNull { it.num == lesson.num }) }
    }

    /**
     * The date of a subject's lesson counted from school day 0: 0 is the first one on or after
     * it, -1 the last one before it. Null when none is found within half a year.
     */
    fun lessonDate(subject: String, index: Int, group: String?): LocalDate? {
        val forward = index >= 0
        var date = if (forward) dayZero else dayZero.minusDays(1)
        var left = if (forward) index else -index - 1
        repeat(183) {
            if (lessons(date, group).any { it.lesson.subject == subject }) {
                if (left == 0) return date
                left--
            }
            date = date.plusDays(if (forward) 1L else -1L)
        }
        return null
    }

    fun weekStart(weekOffset: Int): LocalDate =
        today.minusDays((today.dayOfWeek.value - 1).toLong()).plusWeeks(weekOffset.toLong())

    companion object {
        val DAY: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
        val DATE: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

        /** Parses "yyyyMMdd-yyyyMMdd" (or a single day) into an inclusive range. */
        fun parseDays(days: String?): ClosedRange<LocalDate>? {
            if (days.isNullOrBlank()) return null
            val parts = days.split("-").map { LocalDate.parse(it.trim(), DAY) }
            return parts.first()..parts.last()
        }
    }
}
