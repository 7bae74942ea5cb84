/*
 * Flattens diary days into an ordered list of view rows for the diary screen. buildItems walks the
 * days in input order and adds a day title, then a vacation stub, a holiday name or one block of
 * rows per lesson, with ad rows where the ad repository allows them. Time, file and mark
 * formatting is delegated to the injected parser, text utils and mappers, and the nested
 * comparator fixes lesson order.
 */
package app.data.mapper

import app.diary.data.AdType
import app.diary.data.DiaryEntity
import app.diary.data.DiaryLessonEntity
import com.tornetra.client.model.diary.DiaryViewType
import dates.DateParser
import dates.DateParser.DateFormatType
import java.util.Calendar
import app.repository.AdRepository
import dates.DateUtils
import util.common.CalendarProvider
import util.TextUtils

class DiaryMapper(
    private val textUtils: TextUtils,
    private val dateParser: DateParser,
    private val fileViewMapper: FileMapper,
    private val marksViewMapper: MarksViewMapper,
    private val adRepository: AdRepository
) {

    fun buildItems(from: List<DiaryEntity>, todayPrefix: String, topicPrefix: String): List<DiaryViewType> {
        // Read once, so every day in this call is compared with the same moment for the today ad.
        val currentDate = Calendar.getInstance()
        val result = mutableListOf<DiaryViewType>()
        // Map plus lets the two fixed entries override repository params that have the same keys.
        val adParams = adRepository.getTargetingParams() + mapOf(
            "adf_ownerid" to "YOUR_ADFOX_OWNER_ID",
            "adf_p1" to "YOUR_ADFOX_P1"
        )
        val greetingsAdId = "YOUR_AD_UNIT_ID"
        // The top ad comes first, and only when there is at least one day and the repository
        // offers DIARY_TOP; its timestamp of 0 ties it to no day.
        if (from.isNotEmpty() && adRepository.containsAdType(AdType.DIARY_TOP) && greetingsAdId.isNotEmpty()) {
            result.add(
                DiaryViewType.Ad(
                    timestamp = 0,
                    blockId = greetingsAdId,
                    params = adParams,
                    width = 300,
                    height = 300
                )
            )
        }
        // Lessonless days are dropped before the alert check, so a vacation or holiday with no
        // lessons gets neither a title nor a stub.
        val daysList = from.filter { it.lessons.isNotEmpty() }
        for (dayEntity in daysList) {
            val date = dayEntity.dayDate.time
            // Today's title swaps the stored day name for todayPrefix.
            val title = if (CalendarProvider.isToday(dayEntity.dayDate)) {
                CalendarProvider.formatDay(todayPrefix, dayEntity.dayDate)
            } else {
                CalendarProvider.formatDay(dayEntity.dayName, dayEntity.dayDate)
            }
            result.add(DiaryViewType.DayTitle(date, title, true))
            // Vacation and holiday days show a single row and hide their lessons; any other alert
            // value, null included, lists the lessons.
            when {
                dayEntity.alert == "vacation" -> {
                    result.add(DiaryViewType.VacationStub(dayEntity.dayDate.time))
                }
                dayEntity.alert == "holiday" -> {
                    result.add(DiaryViewType.HolidayName(dayEntity.dayDate.time, dayEntity.holidayName))
                }
                else -> {
                    for (lesson in dayEntity.lessons.sortedWith(LessonComparator())) {
                        // Both times use the lesson-rings format, and textUtils joins them into
                        // one range.
                        val start = dateParser.format(lesson.startTime, DateFormatType.LESSON_RINGS)
                        val end = dateParser.format(lesson.endTime, DateFormatType.LESSON_RINGS)
                        // The flag after the range marks the row that closes the lesson block:
                        // here it is true only with no active online lesson and no topic, homework
                        // or marks. Example: a topic, two homework items, no marks and no online
                        // lesson give false here, on the topic and on the first homework, and true
                        // on the second homework.
                        result.add(
                            DiaryViewType.LessonInfo(
                                dayEntity.dayDate.time,
                                lesson.num,
                                if (lesson.num.isNotEmpty()) "${lesson.num}. ${lesson.name}" else lesson.name,
                                textUtils.formatTimeRange(start, end),
                                true,
                                if (lesson.onlineLesson?.status?.isActive() == true) false else lesson.topic.isNullOrEmpty() && lesson.homework.isEmpty() && lesson.marks.isEmpty(),
                                lesson.room ?: ""
                            )
                        )
                        val topic = lesson.topic
                        if (!topic.isNullOrBlank()) {
                            result.add(
                                DiaryViewType.Topic(
                                    lesson.num,
                                    dayEntity.dayDate.time,
                                    "$topicPrefix $topic",
                                    if (lesson.homework.isEmpty() && lesson.marks.isEmpty())
                                        lesson.onlineLesson?.status?.isActive() != true
                                    else
                                        false
                                )
                            )
                        }
                        // withIndex lets only the last homework item (index size - 1) close the
                        // block, and only when no marks or active online row follow.
                        for (homework in lesson.homework.withIndex()) {
                            result.add(
                                DiaryViewType.Homework(
                                    dayEntity.dayDate.time,
                                    lesson.num,
                                    homework.value.value,
                                    fileViewMapper.mapList(homework.value.filesAndResources),
                                    if (lesson.marks.isEmpty() && homework.index >= lesson.homework.size - 1)
                                        lesson.onlineLesson?.status?.isActive() != true
                                    else
                                        false
                                )
                            )
                        }
                        // Marks close the block unless an active online lesson row follows.
                        if (lesson.marks.isNotEmpty()) {
                            result.add(
                                DiaryViewType.Marks(
                                    dayEntity.dayDate.time,
                                    lesson.num,
                                    marksViewMapper.mapMarks(lesson.marks),
                                    lesson.onlineLesson?.status?.isActive() != true
                                )
                            )
                        }
                        val online = lesson.onlineLesson
                        if (online != null && online.status.isActive()) {
                            result.add(
                                DiaryViewType.OnlineLesson(
                                    dayEntity.dayDate.time,
                                    lesson.num,
                                    online.status,
                                    online.link
                                )
                            )
                        }
                    }
                    val todayAdId = ""
                    // This check uses the time read at the start of the call, and the ad sits
                    // after the day's last lesson row.
                    if (adRepository.containsAdType(AdType.DIARY_TODAY) && DateUtils.isSameDay(currentDate.time, dayEntity.dayDate) && todayAdId.isNotEmpty()) {
                        result.add(
                            DiaryViewType.Ad(
                                timestamp = dayEntity.dayDate.time,
                                blockId = todayAdId,
                                params = adParams,
                                width = 300,
                                height = 300
                            )
                        )
                    }
                }
            }
        }
        return result
    }

    // Orders lessons of a day by their sort index
    private class LessonComparator : Comparator<DiaryLessonEntity> {
        /**
         * sortedWith is stable, so lessons with equal sort indexes keep their input order.
         */
        override fun compare(o1: DiaryLessonEntity, o2: DiaryLessonEntity): Int {
            return compareValues(o1.sortIndex, o2.sortIndex)
        }
    }

}
