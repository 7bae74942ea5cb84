/*
 * Builds the list of update cards: an optional latest section and an old section that is always
 * present, each split into days with a dated title followed by one card group per update.
 * groupByDay keeps only UpdateEntity items, buckets them by date in order of each date's first
 * appearance, and keeps input order inside a day. buildDayCards then picks the title and the items
 * for each update by its kind, with mark colors from GradeMapper.
 */
package app.data.mapper

import app.diary.data.LessonKind
import app.diary.data.UpdateEntity
import app.diary.data.UpdatesEntity
import app.model.UpdateItem
import app.model.UpdateSection
import repository.ResourceRepository
import com.tornetra.client.R
import feature.marks.GradeMapper
import util.common.CalendarProvider
import dates.DateParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScheduleCardMapper @Inject constructor(
    private val dateParser: DateParser,
    private val resourceRepository: ResourceRepository
) {

    /**
     * Sorts by the original list index, which restores input order within a day.
     */
    class CardPositionComparator : Comparator<Pair<Int, UpdateEntity>> {

        override fun compare(
            o1: Pair<Int, UpdateEntity>,
            o2: Pair<Int, UpdateEntity>
        ) = compareValues(o1.first, o2.first)
    }

    private fun buildDayCards(date: Date, list: List<UpdateEntity>): List<UpdateItem> {
        val result = mutableListOf<UpdateItem>()
        // Item keys are built from the day's millis plus, below, the lesson name, so two updates
        // for one lesson on one day get equal keys.
        val titleKey = "card_title_${date.time}"
        // Today and yesterday use string resources; other days show dd.MM.yyyy, or "-" if
        // formatting throws.
        val titleText = when {
            CalendarProvider.isToday(date) -> resourceRepository.getString(R.string.today)
            CalendarProvider.isYesterday(date) -> resourceRepository.getString(R.string.yesterday)
            else -> try {
                SimpleDateFormat("dd.MM.yyyy", Locale("ru", "Ru"))
                    .format(date)
            } catch (e: Exception) { "-" }
        }
        result.add(UpdateItem.UpdateCardTitle(titleKey, titleText))
        // Colors are computed for every update, though only the MARK branch uses them.
        list.mapIndexed { index, updateEntity ->
            val (markBg, markBorder) = GradeMapper.createColorInfo(
                mark = updateEntity.convert,
                commentMark = updateEntity.comment,
                title = updateEntity.title,
                commentTeacher = updateEntity.lessonComment,
                lessonValueColors = updateEntity.valueColor,
                null
            )
            val (markBgOld, markBorderOld) = GradeMapper.prevMarkColors(
                markOldColors = updateEntity.prevConvert,
                valueColors = updateEntity.prevValueColor
            )
            // The when has no else, so these three branches cover every LessonKind.
            val result1: List<UpdateItem> = when (updateEntity.type) {
                LessonKind.MARK -> {
                    val card = mutableListOf<UpdateItem>()
                    card.add(UpdateItem.UpdateCardSubtitle("card_subtitle_${date.time}_${updateEntity.lessonName}",
                        updateEntity.lessonName))
                    // A note item is added only when the teacher comment is non-empty.
                    if (updateEntity.lessonComment.isNullOrEmpty().not()) {
                        card.add(
                            UpdateItem.UpdateCardNote(
                                "card_note_${date.time}_${updateEntity.lessonName}",
                                updateEntity.lessonComment ?: ""
                            )
                        )
                    }
                    // The last argument is true only for the day's last update of any kind, so a
                    // MARK followed by a rebuke gets false.
                    card.add(
                        UpdateItem.UpdateCardValue(
                            "card_value_${date.time}_${updateEntity.lessonName}",
                            updateEntity.title ?: "",
                            updateEntity.comment,
                            updateEntity.title ?: "",
                            updateEntity.text,
                            updateEntity.prevMark,
                            updateEntity.lessonComment,
                            markBg,
                            markBorder,
                            markBgOld,
                            index == list.size - 1
                        )
                    )
                    card
                }
                LessonKind.REBUKE -> {
                    val card = mutableListOf<UpdateItem>()
                    card.add(UpdateItem.UpdateCardSubtitle("card_subtitle_${date.time}_${updateEntity.lessonName}",
                        updateEntity.lessonName))
                    card.add(
                        UpdateItem.UpdateCardRebuke(
                            "card_rebuke_${date.time}_${updateEntity.lessonName}",
                            updateEntity.text
                        )
                    )
                    card
                }
                // Notes reuse the rebuke item and differ from it only by the card_note key prefix.
                LessonKind.NOTE -> {
                    val card = mutableListOf<UpdateItem>()
                    card.add(UpdateItem.UpdateCardSubtitle("card_subtitle_${date.time}_${updateEntity.lessonName}",
                        updateEntity.lessonName))
                    card.add(
                        UpdateItem.UpdateCardRebuke(
                            "card_note_${date.time}_${updateEntity.lessonName}",
                            updateEntity.text
                        )
                    )
                    card
                }
            }
            result1
        }.flatten().also(result::addAll)
        return result
    }

    private fun groupByDay(list: List<*>?): List<UpdateItem> {
        val map2 = mutableMapOf<Date, MutableList<Pair<Int, UpdateEntity>>>()
        // Pairing the date with the index makes each key unique, so associate drops no entries
        // that share a date; indices count only UpdateEntity items.
        list?.filterIsInstance<UpdateEntity>()?.withIndex()?.associate {
            Pair(it.value.date, it.index) to it.value
        }?.forEach {
            if (!map2.containsKey(it.key.first)) {
                map2[it.key.first] = mutableListOf()
            }
            map2[it.key.first]?.add(Pair(it.key.second, it.value))
        }
        // mutableMapOf keeps insertion order, so days appear in order of first occurrence, not
        // sorted by date.
        return map2.map { day ->
            buildDayCards(day.key, day.value.sortedWith(CardPositionComparator())
            .map(Pair<Int, UpdateEntity>::second))
        }.flatten()
    }

    /**
     * The latest header and its days appear only when latest is non-empty; the old header is added
     * even when old has no items.
     */
    fun buildCardSections(from: UpdatesEntity) = mutableListOf<UpdateItem>().also {
        if (from.latest.isNotEmpty()) {
            it.add(UpdateItem.UpdateTitleViewModel(UpdateSection.LATEST))
            it.addAll(groupByDay(from.latest))
        }
        it.add(UpdateItem.UpdateTitleViewModel(UpdateSection.OLD))
        it.addAll(groupByDay(from.old))
    }

    /**
     * Only the old updates, grouped by day, with no section header.
     */
    fun buildLateCards(from: UpdatesEntity) = groupByDay(from.old)
}
