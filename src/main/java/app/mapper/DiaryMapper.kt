package app.mapper

import app.db.model.DiaryDbModel
import app.db.model.FileDbModel
import app.diary.data.DiaryEntity
import app.diary.data.DiaryHomeworkEntity
import app.diary.data.DiaryLessonEntity
import app.diary.data.OnlineLesson
import dates.DateParser
import com.tornetra.data.database.model.DiaryHomeworkDbModel
import com.tornetra.data.database.model.DiaryLessonDbModel
import com.tornetra.data.database.model.DiaryOnlineLessonDbModel
import com.tornetra.data.model.DiaryExtraItemNwModel
import com.tornetra.data.model.DiaryItemNwModel
import com.tornetra.data.model.DiaryNwModel
import com.tornetra.data.model.DiaryOnlineLessonNwModel
import com.tornetra.data.model.FileModel
import com.tornetra.data.model.HomeWorkNwModel
import java.util.Date
import java.util.Locale

class DiaryMapper(
    private val dateParser: DateParser,
    private val marksMapper: MarkMapper,
    private val fileMapper: FileMapper
) {

    /**
     * The network `name` field becomes the stored dayDate string and `title` becomes dayName, both
     * for the given student.
     */
    fun mapDiary(from: DiaryNwModel, studentId: String): DiaryDbModel {
        return DiaryDbModel(
            dayDate = from.name.orEmpty(),
            studentId = studentId,
            dayName = from.title.orEmpty(),
            alert = from.alert.orEmpty(),
            holidayName = from.holidayName.orEmpty(),
            diaryLessons = ArrayList<DiaryLessonDbModel>().apply {
                // Regular lessons come from a map's values, so they follow the map's iteration
                // order, and they are added before the extra lessons. A null collection adds
                // nothing.
                from.lessons?.values?.map { item -> mapItem(from = item) }?.also {
                    addAll(it)
                }
                from.extraLessons?.map { item -> mapExtraItem(from = item) }?.also {
                    addAll(it)
                }
            }
        )
    }

    fun mapOnlineLesson(model: DiaryOnlineLessonNwModel?): DiaryOnlineLessonDbModel? {
        if (model == null) return null
        return DiaryOnlineLessonDbModel(
            status = model.status,
            link = model.link
        )
    }

    /**
     * A null list gives an empty list, not null.
     */
    fun mapDays(list: List<DiaryDbModel>?) = list?.map { toDomainDay(it) }.orEmpty()

    fun mapDiaries(list: List<DiaryNwModel>?, studentId: String) = list?.map { mapDiary(it, studentId) }.orEmpty()

    /**
     * The date is parsed with the PERIOD format; if parsing gives null, Date() is used, so a bad
     * stored date shows as the moment of mapping.
     */
    fun toDomainDay(from: DiaryDbModel) = DiaryEntity(
        dayDate = dateParser.parseDate(from.dayDate, DateParser.DateFormatType.PERIOD) ?: Date(),
        dayName = from.dayName.orEmpty(),
        alert = from.alert.orEmpty(),
        holidayName = from.holidayName.orEmpty(),
        lessons = from.diaryLessons?.map { toLesson(it) }.orEmpty()
    )

    fun toLesson(model: DiaryLessonDbModel) = DiaryLessonEntity(
        homework = (model.homework?.map { toHomework(it) }.orEmpty()),
        marks = model.marks?.map { marksMapper.mapMarkToUi(it) }.orEmpty(),
        name = model.name.orEmpty(),
        num = model.num.orEmpty(),
        startTime = model.startTime,
        endTime = model.endTime,
        topic = model.topic,
        sortIndex = model.sortIndex,
        room = model.room,
        onlineLesson = toOnlineLesson(model.onlineLesson)
    )

    fun toOnlineLesson(model: DiaryOnlineLessonDbModel?): OnlineLesson? {
        if (model == null) return null
        return OnlineLesson(
            status = parseOnlineStatus(model.status),
            link = model.link,
        )
    }

    /**
     * The text is lower-cased and its first character title-cased, so "LIVE" and "live" both
     * become "Live", and that must match an enum constant name exactly. Null input, or a name with
     * no constant (valueOf throws), yields Unknown.
     */
    fun parseOnlineStatus(status: String?): OnlineLesson.OnlineLessonStatus {
        return try {
            // This return leaves the function directly, so null never reaches valueOf.
            if (status == null) return OnlineLesson.OnlineLessonStatus.Unknown
            val capitalized =
                status.lowercase(Locale.ROOT).replaceFirstChar { it.titlecase() }
            OnlineLesson.OnlineLessonStatus.valueOf(capitalized)
        } catch (e: Exception) {
            OnlineLesson.OnlineLessonStatus.Unknown
        }
    }

    /**
     * Start and end times use the LESSON_RINGS format and stay null when the parser returns null.
     * Only the values of the homework map are used.
     */
    fun mapItem(from: DiaryItemNwModel): DiaryLessonDbModel {
        return DiaryLessonDbModel(
            homework = attachHomework(from.homeworkList?.values?.toList(), from.files, from.resources),
            name = from.name.orEmpty(),
            num = from.num.orEmpty(),
            startTime = dateParser.parseDate(
                from.startTime,
                DateParser.DateFormatType.LESSON_RINGS
            ),
            endTime = dateParser.parseDate(
                from.endTime,
                DateParser.DateFormatType.LESSON_RINGS
            ),
            topic = from.topic,
            sortIndex = from.sortIndex,
            marks = from.marks?.map { marksMapper.mapMark(it) }.orEmpty(),
            room = from.room,
            onlineLesson = mapOnlineLesson(from.onlineLesson)
        )
    }

    /**
     * Same as mapItem, except that homework comes from a plain collection and room and
     * onlineLesson are not set, so DiaryLessonDbModel's defaults apply.
     */
    fun mapExtraItem(from: DiaryExtraItemNwModel): DiaryLessonDbModel {
        return DiaryLessonDbModel(
            homework = attachHomework(from.homeworkList?.toList(), from.files, from.resources),
            name = from.name.orEmpty(),
            num = from.num.orEmpty(),
            startTime = dateParser.parseDate(
                from.startTime,
                DateParser.DateFormatType.LESSON_RINGS
            ),
            endTime = dateParser.parseDate(
                from.endTime,
                DateParser.DateFormatType.LESSON_RINGS
            ),
            topic = from.topic,
            sortIndex = from.sortIndex,
            marks = from.marks?.map { marksMapper.mapMark(it) }.orEmpty()
        )
    }

    /**
     * Files and resources are combined once. Each homework, in ascending id order, then gets the
     * entries whose toHomeworkId equals its id. For homeworks with ids 2 and 1 and one file linked
     * to 1, the result lists homework 1 with that file, then homework 2 with none. Files matching
     * no homework are dropped, and a null homework list gives an empty result even when files
     * exist.
     */
    fun attachHomework(
        homeworks: List<HomeWorkNwModel>?,
        files: List<FileModel>?,
        resources: List<FileModel>?
    ): List<DiaryHomeworkDbModel> {
        val fileList = buildFileList(files, resources)
        return homeworks?.sortedBy { it.id }?.map { homework ->
            DiaryHomeworkDbModel(
                value = homework.value.orEmpty(),
                filesAndResources = fileList.filter {
                    it.toHomeworkId == homework.id
                }
            )
        }.orEmpty()
    }

    fun toHomework(model: DiaryHomeworkDbModel) = DiaryHomeworkEntity(
        value = model.value.orEmpty(),
        filesAndResources = model.filesAndResources?.map {
            fileMapper.toFileDomain(it)
        }.orEmpty()
    )

    /**
     * Plain files come first with isResource false, then resources marked true; a null list
     * contributes nothing.
     */
    fun buildFileList(
        files: List<FileModel>?,
        resources: List<FileModel>?
    ): List<FileDbModel> = ArrayList<FileDbModel>().apply {
        addAll(files?.map { fileMapper.toFile(it) }.orEmpty())
        addAll(resources?.map { fileMapper.toFile(it, true) }.orEmpty())
    }
}
