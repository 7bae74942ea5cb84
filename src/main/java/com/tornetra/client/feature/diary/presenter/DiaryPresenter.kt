/*
 * Drives the diary screen: it loads the school periods, keeps the calendar's day items and fetches
 * day markers for the range the calendar shows. When the first view attaches, the profile is
 * reported to analytics and the periods stream is subscribed. Each periods emission caches the
 * filtered list, restarts the marker subscription and rebuilds the items around the stored date.
 * The marker subscription follows calendarOptionsSubject, so every options change from the view
 * sends a new request, and its results are merged into itemsByDate and pushed to the view. Date
 * selection and the two calendar preferences are saved through localStateRepository and
 * prefManager.
 */
package com.tornetra.client.feature.diary.presenter

import android.util.Log
import app.storage.PrefManager
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.diary.view.DiaryView
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsableCalendarAdapter
import com.tornetra.client.utils.ui.collapsibleToolbar.CollapsableCalendarViewHolder
import com.tornetra.domain.entity.ProfileEntity
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.profile.Attribute
import com.yandex.metrica.profile.GenderAttribute
import com.yandex.metrica.profile.UserProfile
import util.common.CalendarProvider
import dates.DateUtils
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.BehaviorSubject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import markers.GetMarkersUseCase
import app.diary.data.MarkerType
import app.diary.data.PeriodEntity
import app.diary.data.Week
import moxy.InjectViewState
import repository.LocalStateRepository
import repository.ProfileRepository
import repository.StudentsRepository
import periods.ObservePeriodsUseCase

@InjectViewState
class DiaryPresenter(
    val localStateRepository: LocalStateRepository,
    val profileRepository: ProfileRepository,
    val studentsRepository: StudentsRepository,
    val observePeriodsUseCase: ObservePeriodsUseCase,
    private val prefManager: PrefManager,
    private val getMarkersUseCase: GetMarkersUseCase
) : BasePresenter<DiaryView>() {

    object PeriodsFilter {

        /**
         * remove periods that have no weeks
         */
        fun filterPeriods(periods: List<PeriodEntity>): List<PeriodEntity> {
            // isNullOrEmpty drops periods whose weeks list is null as well as empty ones, so every
            // period cached by loadPeriods has at least one week.
            return periods.filter { !it.weeks.isNullOrEmpty() }
        }
    }

    object ProfileMetricaReporter {

        /**
         * Only the exact gender string "male" maps to MALE and every other value maps to FEMALE. A
         * missing age is reported as 0, and the login becomes the profile ID.
         */
        fun reportProfile(entity: ProfileEntity) {

            val builder = UserProfile.newBuilder()

            // Fill profile data
            val gender = if (entity.gender == "male") {
                GenderAttribute.Gender.MALE
            } else {
                GenderAttribute.Gender.FEMALE
            }

            // Joins login and domain with "@", so login "a" and domain "b" give "a@b".
            val name = "" + entity.login + "@" + entity.domain

            builder.apply(Attribute.name().withValue(name))
            builder.apply(Attribute.gender().withValue(gender))
            builder.apply(Attribute.birthDate().withAge(entity.age ?: 0))
            builder.apply(Attribute.notificationsEnabled().withValue(true))

            val profile = builder.build()

            // Set user identifier
            YandexMetrica.setUserProfileID(entity.login)
            YandexMetrica.reportUserProfile(profile)
        }
    }

    companion object {
        /**
         * The animation flag reads true until markCalendarAnimationShown writes false, and month
         * style reads false until setCalendarMonthStyle writes it.
         */
        const val KEY_PREF_NEED_TO_SHOW_CALENDAR_ANIMATION = "com.tornetra.client.feature.diary.pref.needToShowCalendarAnimation"
        const val KEY_PREF_CALENDAR_MONTH_STYLE = "com.tornetra.client.feature.diary.pref.calendarMonthStyle"
    }

    /**
     * loadDisposable is kept outside disposables and is disposed only by loadPeriods and
     * onDestroy, while markersDisposable is removed from disposables before each resubscription.
     */
    private var loadDisposable: Disposable? = null
    private var markersDisposable: Disposable? = null
    /**
     * Stays -1 until resetToToday stores the day key of getCurrentDate.
     */
    private var selectedDate: Long = -1
    /**
     * Calendar items keyed by day key, holding the selected day plus every day that has received
     * markers, and cleared only by resetToToday.
     */
    private val itemsByDate = mutableMapOf<Long, CollapsableCalendarAdapter.Item>()
    private val calendarOptionsSubject = BehaviorSubject.create<CollapsableCalendarViewHolder.Options>()

    /**
     * Seeding a default Options lets the BehaviorSubject replay it, so loadMarkers gets a range to
     * request as soon as it subscribes, before the view reports any options.
     */
    init {
        calendarOptionsSubject.onNext(CollapsableCalendarViewHolder.Options())
    }

    /**
     * The latest filtered periods, written in loadPeriods before observeOn and read by
     * getClosestPeriodTime and loadMarkers; the list is empty until the first emission.
     */
    private var periods: List<PeriodEntity> = emptyList()

    fun saveStartPosition(position: Int) {
        localStateRepository.setSelectedIndex(position)
    }

    /**
     * Errors are only logged, and on success the profile goes to ProfileMetricaReporter on the
     * main scheduler.
     */
    fun loadUserProfile() {
        profileRepository.getProfile()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = { Log.e(javaClass.simpleName, "Unable to get user profile.") },
                onSuccess = { ProfileMetricaReporter.reportProfile(it) }
            )
            .addTo(disposables)
    }

    /**
     * Runs once per presenter, in this order: profile report, periods subscription, then a
     * selection update with both the student and school flags set.
     */
    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadUserProfile()
        loadPeriods()
        studentsRepository.updateSelection(needsStudentSelection = true, needsSchoolSelection = true)
    }

    /**
     * Picks the cached period whose midpoint lies nearest to now, then that period's week whose
     * midpoint lies nearest to now, and returns that week's midpoint. With no cached periods, or
     * when the chosen period has null weeks or none, it returns the current time.
     */
    fun getClosestPeriodTime(): Long {
        val currentDate = Date()
        var closestPeriod: PeriodEntity? = null
        val periodsIterator = periods.iterator()
        if (periodsIterator.hasNext()) {
            closestPeriod = periodsIterator.next()
            if (periodsIterator.hasNext()) {
                // A missing start or end counts as 0, and the midpoint is the start plus half the
                // span, using integer division.
                var closestPeriodStart = closestPeriod.start?.time ?: 0L
                var closestPeriodEnd = closestPeriod.end?.time ?: 0L

                var closestPeriodDistance = Math.abs(currentDate.time - (closestPeriodStart + (closestPeriodEnd - closestPeriodStart) / 2))

                do {
                    val candidatePeriod = periodsIterator.next()
                    val candidatePeriodStart = candidatePeriod.start?.time ?: 0L
                    val candidatePeriodEnd = candidatePeriod.end?.time ?: 0L

                    val candidatePeriodDistance = Math.abs(currentDate.time - (candidatePeriodStart + (candidatePeriodEnd - candidatePeriodStart) / 2))
                    // The strict comparison keeps the earlier period on a tie. Example: with now
                    // at 100 and midpoints of 40 and 150, the distances are 60 and 50, so the
                    // second period wins.
                    if (closestPeriodDistance > candidatePeriodDistance) {
                        closestPeriod = candidatePeriod
                        closestPeriodDistance = candidatePeriodDistance
                    }
                } while (periodsIterator.hasNext())
            }
        }

        if (closestPeriod == null) {
            return currentDate.time
        }

        val closestPeriodWeeks = closestPeriod.weeks
        if (closestPeriodWeeks != null) {
            val weeksIterator = closestPeriodWeeks.iterator()
            var closestWeek: Week? = null
            if (weeksIterator.hasNext()) {
                closestWeek = weeksIterator.next()
                if (weeksIterator.hasNext()) {
                    var closestWeekStart = closestWeek.start.time
                    var closestWeekEnd = closestWeek.end.time

                    // Weeks use the same nearest-midpoint rule and the same tie rule, and their
                    // start and end are read without null fallbacks.
                    var closestWeekDistance = Math.abs(currentDate.time - (closestWeekStart + (closestWeekEnd - closestWeekStart) / 2))

                    do {
                        val candidateWeek = weeksIterator.next()
                        val candidateWeekStart = candidateWeek.start.time
                        val candidateWeekEnd = candidateWeek.end.time
                        val candidateWeekDistance = Math.abs(currentDate.time - (candidateWeekStart + (candidateWeekEnd - candidateWeekStart) / 2))
                        if (closestWeekDistance > candidateWeekDistance) {
                            closestWeek = candidateWeek
                            closestWeekDistance = candidateWeekDistance
                        }
                    } while (weeksIterator.hasNext())
                }
            }

            if (closestWeek != null) {
                // Example: a week with start 0 and end 11 returns 0 + 11/2 = 5.
                return closestWeek.start.time + (closestWeek.end.time - closestWeek.start.time) / 2
            }
        }

        return currentDate.time
    }

    /**
     * Parses the stored date key's decimal text as yyyyMMdd, and falls back to the current date
     * when the parse returns null or throws.
     */
    fun getCurrentDate(): Date =
        try {
            SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(localStateRepository.getDateKey().toString()) ?: Date()
        } catch (e: Exception) {
            Date()
        }

    private fun loadPeriods() {
        // Disposing the previous subscription first leaves only one periods stream active.
        loadDisposable?.dispose()
        // doOnNext sits before observeOn, so periods is already replaced when onNext calls
        // loadMarkers and resetToToday on main. Each emission therefore restarts the marker
        // subscription and rebuilds the items from scratch.
        loadDisposable = observePeriodsUseCase.execute(ObservePeriodsUseCase.Params())
            .map { periods -> PeriodsFilter.filterPeriods(periods) }
            .doOnNext { periods ->
                this@DiaryPresenter.periods = periods
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it)
                },
                onNext = {
                    loadMarkers()
                    resetToToday()
                }
            )
    }

    fun isMonthStyle(): Boolean = prefManager.getBoolean(KEY_PREF_CALENDAR_MONTH_STYLE, false)

    fun shouldShowCalendarAnimation(): Boolean {
        return prefManager.getBoolean(KEY_PREF_NEED_TO_SHOW_CALENDAR_ANIMATION, true)
    }

    private fun resetToToday() {
        // Discards all marker flags and keeps only the stored date as a selected item; markers
        // return when the request started by loadMarkers delivers.
        itemsByDate.clear()
        selectedDate = DateUtils.toDayKey(DateUtils.toCalendar(getCurrentDate()))
        itemsByDate[selectedDate] = CollapsableCalendarAdapter.Item(selectedDate, true)

        viewState.showDiary(itemsByDate.values.toList())
    }

    private fun loadMarkers() {
        // Created once per loadMarkers call and shared by every marker request that subscription
        // makes.
        val markerResponseDateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        markersDisposable?.let { disposables.remove(it) }
        // For each options value, markers are requested only if some period starts at or before
        // the visible end and some period ends at or after the visible start. These two checks may
        // match different periods. A null start never passes the first check, and a null end
        // always passes the second.
        markersDisposable = calendarOptionsSubject.hide()
            .observeOn(schedulers.main())
            .subscribeOn(schedulers.io())
            .subscribeBy(
                onNext = {
                    val calendarStart = it.visibleRange.first
                    val calendarEnd = it.visibleRange.second
                    val periodStart = periods.firstOrNull { (it.start?.time ?: Long.MAX_VALUE) <= calendarEnd.time.time }
                    val periodEnd = periods.firstOrNull { (it.end?.time ?: Long.MAX_VALUE) >= calendarStart.time.time }

                    if (periodEnd != null && periodStart != null) {
                        val minDate = markerResponseDateFormat.format(calendarStart.time)
                        val maxDate = markerResponseDateFormat.format(calendarEnd.time)
                        // daterange is the two visible bounds formatted as yyyyMMdd and joined by
                        // "-", giving two eight-digit strings around a hyphen.
                        getMarkersUseCase.execute(GetMarkersUseCase.Params(daterange = "$minDate-$maxDate"))
                            .subscribeOn(schedulers.io())
                            .observeOn(schedulers.main())
                            .subscribeBy(
                                onError = {
                                    errorHandler.handleError(it)
                                },
                                onNext = {
                                    for (markerEntry in it.data.markers) {
                                        val markerEntryData = markerEntry.value
                                        val markersForEntry = markerEntryData.markerTypes
                                        // Entries with an empty type set leave their day
                                        // untouched, so flags from earlier responses persist.
                                        if (markersForEntry.isNotEmpty()) {
                                            val hasHomework = markersForEntry.contains(MarkerType.Homework)
                                            val hasMark = markersForEntry.contains(MarkerType.Mark)
                                            val calendar = CalendarProvider.newCalendar()
                                            calendar.time = markerEntry.key
                                            val dateAsKey = DateUtils.toDayKey(calendar)
                                            // Reuses any existing item so only these four fields
                                            // change, and isSelected is recomputed against
                                            // selectedDate so the selected day stays marked.
                                            val date = itemsByDate[dateAsKey] ?: CollapsableCalendarAdapter.Item(dateAsKey)
                                            itemsByDate[dateAsKey] = date.copy(
                                                isSelected = dateAsKey == selectedDate,
                                                hasMark = hasMark,
                                                hasHomework = hasHomework,
                                                isHighlighted = false
                                            )
                                        }
                                    }
                                    viewState.showDiary(itemsByDate.values.toList())
                                }
                            )
                            .addTo(disposables)
                    }
                }
            )
            .addTo(disposables)
    }

    /**
     * Clears the flag on the previously selected item, stores a selected copy of the tapped item
     * and saves its day key. setDate then receives getCurrentDate, which parses that saved key
     * back into a Date.
     */
    fun onDateSelected(item: CollapsableCalendarAdapter.Item, payload: Any?) {
        itemsByDate[selectedDate]?.let { date ->
            itemsByDate[selectedDate] = date.copy(isSelected = false)
        }

        selectedDate = item.date
        itemsByDate[selectedDate] = item.copy(isSelected = true)
        localStateRepository.setDateKey(selectedDate)

        viewState.showDiary(itemsByDate.values.toList())
        viewState.setDate(getCurrentDate())
    }

    fun onCalendarOptionsChanged(options: CollapsableCalendarViewHolder.Options) {
        // Because loadMarkers subscribes to this subject, each new value sends a marker request
        // for the new visible range.
        calendarOptionsSubject.onNext(options)
    }

    fun markCalendarAnimationShown() {
        prefManager.setBoolean(KEY_PREF_NEED_TO_SHOW_CALENDAR_ANIMATION, false)
    }

    fun setCalendarMonthStyle(monthStyle: Boolean) {
        prefManager.setBoolean(KEY_PREF_CALENDAR_MONTH_STYLE, monthStyle)
    }

    override fun onDestroy() {
        super.onDestroy()
        // loadDisposable is not in disposables, so it has to be disposed here explicitly.
        loadDisposable?.dispose()
    }
}
