/*
 * Turns schedule days into one flat list of display items: for each day with any lessons, a header
 * with a slot count, then breaks, regular lessons and extra lessons in display order. Lessons and
 * extra lessons are merged by sort index, and each break is placed after the last regular lesson
 * that ends by its start. The lastSubject field blanks a lesson number that repeats the previous
 * one, and its value carries over between days and calls.
 */
package app.data.mapper

import app.diary.data.BreakEntity
import app.diary.data.ExtraLesson
import app.diary.data.Lesson
import app.diary.data.LessonBase
import app.diary.data.ScheduleEntity
import app.schedule.model.ScheduleItem
import util.common.CalendarProvider
import util.TextUtils
import dates.DateParser
import dates.DateParser.DateFormatType
import java.math.BigInteger
import java.text.SimpleDateFormat
import java.util.Comparator
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class LessonItemMapper @Inject constructor(
    private val textUtils: TextUtils,
    private val dateParser: DateParser
) {

    /**
     * Last number returned by skipRepeated; nothing here resets it.
     */
    private var lastSubject: String = "-1"

    // Returns an empty string when the lesson number repeats the previous one
    private fun skipRepeated(subject: String): String = when (lastSubject) {
        // Example: numbers 1, 1, 2 come out as 1, empty, 2.
        subject -> ""
        else -> subject.also { lastSubject = it }
    }

    /**
     * A null name or color becomes empty; rings is the LESSON_RINGS start and end joined by
     * formatTimeRange.
     */
    private fun BreakEntity.toSlotItem() = ScheduleItem.Break(
        text = name ?: "",
        rings = textUtils.formatTimeRange(
            start = dateParser.format(startTime, DateFormatType.LESSON_RINGS),
            end = dateParser.format(endTime, DateFormatType.LESSON_RINGS)
        ),
        color = color ?: ""
    )

    private fun ExtraLesson.toExtraLesson() = ScheduleItem.ExtraLesson(
        additionalName = name ?: "",
        rings = textUtils.formatTimeRange(
            start = dateParser.format(startTime, DateFormatType.LESSON_RINGS),
            end = dateParser.format(endTime, DateFormatType.LESSON_RINGS)
        ),
        description = description ?: "",
        isRegisterOpen = isRegisterOpen,
        registerId = registerId ?: "",
        isStudentRegistered = isStudentRegistered,
        teacher = teacher ?: "",
        group = group ?: "",
        room = room,
        groupShort = groupShort ?: ""
    )

    /**
     * skipRepeated updates lastSubject, so lessons must be mapped in display order; the title is
     * "3. Math" for num 3 and name Math, or just the name when num is null or empty.
     */
    private fun Lesson.toLesson() = ScheduleItem.Lesson(
        skipRepeated(num ?: ""),
        if (num.isNullOrEmpty()) name ?: "" else "$num. $name",
        room ?: "",
        textUtils.formatTimeRange(
            start = dateParser.format(startTime, DateFormatType.LESSON_RINGS),
            end = dateParser.format(endTime, DateFormatType.LESSON_RINGS)
        ),
        teacher ?: "",
        groupShort ?: "",
        topic ?: ""
    )

    class LessonStartComparator : Comparator<LessonBase> {

        override fun compare(o1: LessonBase, o2: LessonBase) =
            compareValues(o1.sortIndex, o2.sortIndex)
    }

    class LessonPositionComparator : Comparator<BreakEntity> {

        override fun compare(o1: BreakEntity, o2: BreakEntity) =
            compareValues(o1.startHourMinute, o2.startHourMinute)
    }

    /**
     * Each day adds its header and then its items, so days stay in ascending dayDate order.
     */
    fun buildDayItems(from: List<ScheduleEntity>, todayPrefix: String
    ): List<ScheduleItem> {
        val result = mutableListOf<ScheduleItem>()
        // Days with neither lessons nor extra lessons produce no header and no items; the rest go in date order
        // (the service's days come keyed in a map, the cache in stored order).
        val days = from.filter { it.lessons.isNotEmpty() || it.extraLessons.isNotEmpty() }.sortedBy { it.dayDate }
        days.forEach { day ->
            val timeFormat = SimpleDateFormat("hhmm", Locale.getDefault())
            // Counts distinct lesson slots by number, start and end time
            val regularSlots = day.lessons.map { lesson ->
                val orderValue = (lesson.num?.toIntOrNull() ?: -1) + 1
                // A null time or a formatting failure counts as 0.
                val startValue = try { lesson.startTime?.let { timeFormat.format(it) }?.toIntOrNull() ?: 0 } catch (e: Exception) { 0 }
                val endValue = try { lesson.endTime?.let { timeFormat.format(it) }?.toIntOrNull() ?: 0 } catch (e: Exception) { 0 }
                BigInteger(orderValue.toString())
                    .multiply(BigInteger("100000000"))
                    .add(BigInteger(startValue.toString()).multiply(BigInteger("10000")))
                    .add(BigInteger(endValue.toString()))
                    .toString()
            }.toSet().size
            // Extra lessons are keyed by their times only, so two at the same times count as one
            // slot.
            val extraSlots = day.extraLessons.map { extra ->
                val startValue = try { extra.startTime?.let { timeFormat.format(it) }?.toIntOrNull() ?: 0 } catch (e: Exception) { 0 }
                val endValue = try { extra.endTime?.let { timeFormat.format(it) }?.toIntOrNull() ?: 0 } catch (e: Exception) { 0 }
                BigInteger(startValue.toString())
                    .multiply(BigInteger("10000"))
                    .add(BigInteger(endValue.toString()))
                    .toString()
            }.toSet().size
            // Today's header uses todayPrefix instead of the day name.
            val dayLabel = if (CalendarProvider.isToday(day.dayDate)) {
                CalendarProvider.formatDay(todayPrefix, day.dayDate)
            } else {
                CalendarProvider.formatDay(day.dayName ?: "", day.dayDate)
            }
            // lessonsNum sums distinct regular and extra slots, not items.
            result.add(
                ScheduleItem.ScheduleDay(
                    text = dayLabel,
                    lessonsNum = regularSlots + extraSlots,
                    timestamp = day.dayDate.time,
                    selectionText = "",
                    isNeedSelection = false
                )
            )
            val allItems = (day.lessons + day.extraLessons).sortedWith(LessonStartComparator())
            val sortedBreaks = day.breaks.sortedWith(LessonPositionComparator())
            // Each break follows the last lesson that ends no later than the break starts
            val breakBoundaries = mutableMapOf<Int, MutableList<BreakEntity>>()
            sortedBreaks.forEach { breakItem ->
                val index = allItems.indexOfLast { item -> item is Lesson && item.getEndTimeHHmm() <= breakItem.startHourMinute }
                if (index != -1) breakBoundaries.getOrPut(index) { mutableListOf() }.add(breakItem)
            }
            // Start of the first regular lesson, or 0 when the day has only extra lessons.
            val firstLessonStart = (allItems.firstOrNull { it is Lesson } as? Lesson)?.getStartTimeHHmm() ?: 0
            // These breaks lead the day; a break that matches neither this rule nor a mapped index
            // is not emitted.
            sortedBreaks.filter { breakItem -> breakItem.startHourMinute <= firstLessonStart }
                .forEach { breakItem -> result.add(breakItem.toSlotItem()) }
            allItems.forEachIndexed { index, item ->
                when (item) {
                    is Lesson -> {
                        result.add(item.toLesson())
                        // Breaks are placed right after the item at their mapped index.
                        breakBoundaries[index]?.forEach { result.add(it.toSlotItem()) }
                    }
                    is ExtraLesson -> {
                        result.add(item.toExtraLesson())
                        breakBoundaries[index]?.forEach { result.add(it.toSlotItem()) }
                    }
                }
            }
        }
        return result
    }
}
