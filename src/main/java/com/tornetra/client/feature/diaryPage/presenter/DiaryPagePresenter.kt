/*
 * Loads the diary for a selected date and passes the mapped items to the view. On first attach, it
 * subscribes to study periods and keeps only those that have weeks. Each emission or error from
 * that stream then restarts observation of the selected date, and every date emitted reloads the
 * diary. Separately, when the students state reports the Student role, it loads the diary for the
 * date key stored in local state. Raw days from the last load are kept so shareDay can turn one
 * day into shareable text.
 */
package com.tornetra.client.feature.diaryPage.presenter

import com.tornetra.client.R
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.model.diary.DiaryViewType
import dates.DateParser
import diary.DiaryDataUseCase
import app.diary.data.DataWithException
import app.diary.data.DiaryEntity
import app.diary.data.OnlineLesson
import app.diary.data.PeriodEntity
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.data.mapper.DiaryMapper
import moxy.InjectViewState
import app.navigation3.OpenUrlAction
import app.navigation3.ScreenRouter
import app.navigation3.ShareTextAction
import periods.ObservePeriodsUseCase
import repository.LocalStateRepository
import repository.ResourceRepository
import repository.StudentsRepository
import util.common.CalendarProvider
import util.TextUtils
import diaryview.DiaryPageView
import java.text.SimpleDateFormat
import java.util.Locale

@InjectViewState
class DiaryPagePresenter(
    private val router: ScreenRouter,

    private val getDiaryUseCase: DiaryDataUseCase,
    private val diaryViewMapper: DiaryMapper,

    private val resourceRepository: ResourceRepository,
    private val localStateRepository: LocalStateRepository,
    private val studentsRepository: StudentsRepository,

    private val observePeriodsUseCase: ObservePeriodsUseCase

) : BasePresenter<DiaryPageView>() {

    /**
     * Raw days from the last completed load. It is assigned in map before the view update.
     * shareDay matches days here by timestamp, so sharing does nothing until a load has finished.
     */
    private var days = emptyList<DiaryEntity>()

    /**
     * Only periods with non-empty weeks are kept. While this list is empty, every parseable date
     * matches no period, so loadDiary shows an empty diary without fetching.
     */
    private var periods = emptyList<PeriodEntity>()

    private var periodsDisposable: Disposable? = null
    private var diaryDisposable: Disposable? = null
    /**
     * Unlike the diary and periods subscriptions, this one is also added to disposables.
     */
    private var dateDisposable: Disposable? = null

    /**
     * The date and role subscriptions live in disposables and are not disposed here.
     */
    override fun onDestroy() {
        super.onDestroy()
        diaryDisposable?.dispose()
        periodsDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadPeriods()
        observeStudentRole()
    }

    private fun loadPeriods() {
        periodsDisposable?.dispose()
        // Periods are stored in doOnNext before observeSelectedDate runs, so the date gate sees
        // the new list. On error, date observation still starts, so date changes keep reaching
        // loadDiary with whatever periods were stored before.
        periodsDisposable = observePeriodsUseCase
            .execute(ObservePeriodsUseCase.Params())
            .map { it.filter { item -> item.weeks?.isNotEmpty() == true } }
            .doOnNext { periods = it.orEmpty() }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it)
                    observeSelectedDate()
                },
                onNext = { observeSelectedDate() }
            )
    }

    fun observeStudentRole() {
        studentsRepository
            .getStateStream()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onNext = {
                    if (it.role == StudentsRepository.State.Role.Student) {
                        // Any role other than Student triggers no load from this stream.
                        loadDiaryForToday()
                    }
                }
            )
            .addTo(disposables)
    }

    fun openLink(link: String) {
        router.navigateTo(OpenUrlAction(link))
    }

    fun loadDiaryForToday() {
        val startDate = localStateRepository.getDateKey()
        loadDiary(startDate.toString())
    }

    /**
     * The date is expected in yyyyMMdd form. If it is null or cannot be parsed, the period check
     * is skipped and the fetch still runs.
     */
    private fun loadDiary(startDate: String?) {
        if (startDate != null) {
            val format = SimpleDateFormat(
                "yyyyMMdd",
                Locale.getDefault()
            )
            val date =
                try {
                    format.parse(startDate)
                } catch (e: Exception) {
                    null
                }
            // A missing start becomes Long.MAX_VALUE, so a period without a start never matches. A
            // missing end also becomes Long.MAX_VALUE, so a period without an end is open-ended.
            if (date != null) {
                // Nothing to show when no known period covers the date
                val period = periods.firstOrNull {
                    (it.start?.time ?: Long.MAX_VALUE) <= date.time && (it.end?.time ?: Long.MAX_VALUE) >= date.time
                }
                if (period == null) {
                    viewState.showDiary(emptyList())
                    return
                }
            }
        }

        // Disposing the previous load first means a slower earlier request cannot overwrite the
        // result for a newer date.
        diaryDisposable?.dispose()
        diaryDisposable = getDiaryUseCase
            .execute(DiaryDataUseCase.Params(startDate.orEmpty()))
            .map {
                days = it.data
                // The mapper gets the today and topic prefixes as localized strings. The use
                // case's exception is carried along instead of failing the stream.
                return@map DataWithException(
                    data = diaryViewMapper.buildItems(
                        from = it.data,
                        todayPrefix = resourceRepository.getString(R.string.today),
                        topicPrefix = resourceRepository.getString(R.string.topicPrefix)
                    ),
                    exception = it.exception
                )
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it)
                    viewState.showDiary(emptyList())
                },
                onSuccess = {
                    viewState.showDiary(it.data)
                    if (it.exception != null) {
                        // Partial data is shown first, and then the carried exception is reported,
                        // so the view keeps whatever was loaded.
                        errorHandler.handleError(it.exception)
                    }
                }
            )
    }

    private fun observeSelectedDate() {
        // Removing a disposable from a CompositeDisposable also disposes it. This prevents each
        // new periods emission from adding another date subscription.
        dateDisposable?.let { disposables.remove(it) }
        dateDisposable = localStateRepository
            .getDateObservable()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(onNext = { loadDiary(it.toString()) })
            .addTo(disposables)
    }

    fun shareDay(item: DiaryViewType.DayTitle) {
        val text = buildString {
            // This return exits shareDay itself, not just buildString, so no share happens when
            // the day is not among the loaded days.
            val diaryDay = days.firstOrNull { it.dayDate.time == item.timestamp } ?: return
            val parser = DateParser()
            val textUtils = TextUtils()

            append("📅 " + CalendarProvider.format(diaryDay.dayName, diaryDay.dayDate) + "\n\n")
            // Vacation and holiday days get the same marker and list no lessons.
            if (diaryDay.alert == "vacation") {
                append("🏖\n")
            } else if (diaryDay.alert == "holiday") {
                append("🏖\n")
            } else {
                diaryDay.lessons.sortedWith(LessonTimeComparator()).forEach { less ->
                    val start = parser.format(less.startTime, DateParser.DateFormatType.LESSON_RINGS)
                    val end = parser.format(less.endTime, DateParser.DateFormatType.LESSON_RINGS)
                    val time = textUtils.formatTimeRange(start, end)
                    // Each line has the form num: name, time range. A lesson with an empty num
                    // shows "-" instead.
                    append(((less.num.ifEmpty { "-" }) + ": " + less.name + ", " + time) + "\n")
                    if (!less.topic.isNullOrBlank()) {
                        append("\n⇨ " + less.topic + "\n\n")
                    }
                    less.homework.forEach {
                        append("🏠 " + it.value + "\n")
                        // Each homework's resource links are joined one per line. A newline is
                        // appended even when there are no links.
                        append(it.filesAndResources.joinToString("\n") { resource -> resource.link.toString() } + "\n")
                    }
                    // A blank line separates a lesson block only when it had a topic or homework.
                    if (!less.topic.isNullOrBlank() || less.homework.isNotEmpty()) {
                        append("\n")
                    }
                }
            }
        }
        val title = resourceRepository.getString(R.string.share_chooser_title)
        router.navigateTo(ShareTextAction(text, title))
    }

    fun openLinkIfStarted(info: DiaryViewType.OnlineLesson) {
        // Only a Started online lesson opens its link; all other statuses are ignored.
        if (info.status != OnlineLesson.OnlineLessonStatus.Started) {
            return
        }

        openLink(info.link)
    }
}
