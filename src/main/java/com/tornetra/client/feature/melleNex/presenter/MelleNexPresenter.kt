/*
 * Presenter for a marks screen. It loads the periods that have weeks, picks a period, sends that
 * period's week info to the view, and loads marks for the chosen period. onFirstViewAttach starts
 * loadMarks and observeUserRole, and observeUserRole reruns loadMarks whenever the role stream
 * reports a student. The periods field, filled by loadMarks, feeds the picker, the selection
 * handlers and loadSelectedPeriodMarks. The period name stored in localStateRepository is the
 * selection key that all these methods share, so it must hold a loaded period's name before marks
 * can load.
 */
package com.tornetra.client.feature.melleNex.presenter

import repository.LocalStateRepository
import repository.ResourceRepository
import repository.StudentsRepository
import com.tornetra.client.R
import com.tornetra.client.base.BasePresenter
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.client.feature.melleNex.view.MelleNexView
import mvp.MarksState
import app.core.SelectionIndexFinder
import grades.GetMarksUseCase
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import periods.ObservePeriodsUseCase
import io.reactivex.disposables.Disposable
import app.data.mapper.MarksViewMapper
import app.data.mapper.PeriodLabelMapper
import app.diary.data.DataWithException
import app.diary.data.PeriodEntity
import dates.DateParser

@InjectViewState
class MelleNexPresenter(
    private val observePeriodsUseCase: ObservePeriodsUseCase,
    private val periodsMapper: PeriodLabelMapper,
    private val getMarksUseCase: GetMarksUseCase,
    private val marksMapper: MarksViewMapper,
    private val localStateRepository: LocalStateRepository,
    private val findSelectedItem: SelectionIndexFinder,
    private val resourceRepository: ResourceRepository,
    private val studentsRepository: StudentsRepository
) : BasePresenter<MelleNexView>() {

    /**
     * Replaced on each periods emission. Until the first emission it is empty, so the picker,
     * selectPeriod and loadSelectedPeriodMarks do nothing.
     */
    private var periods: List<PeriodEntity> = emptyList()
    /**
     * Kept apart from disposables() so that each loadMarks call can cancel the previous periods
     * subscription; onDestroy disposes it too.
     */
    private var loadDisposable: Disposable? = null
    /**
     * Overwritten by every loadSelectedPeriodMarks call; setPeriodRange lets the view set it
     * directly.
     */
    private var periodRange: String? = null

    fun showPeriodPicker() {
        // With zero or one period there is nothing to choose, so no dialog opens.
        if (periods.size <= 1) return
        val selected = localStateRepository.getPeriodName()
        viewState.showYesNoDialog(
            YesNoBottomSheetDialog.Source(
                question = resourceRepository.getString(R.string.bottom_sheet_period_selection_title),
                cases = periods.map {
                    YesNoBottomSheetDialog.Case(
                        value = it.name,
                        title = it.fullName ?: it.name,
                        isDestructive = it.name == selected
                    )
                }
            )
        )
    }

    fun onPeriodSelected(result: YesNoBottomSheetDialog.DialogResult) {
        if (!result.isConfirmed) return
        // The dialog case value is matched back to a period name; a missing or unknown value
        // returns without touching the view. This only resends week info with the new index and
        // stores nothing.
        val index = periods.withIndex().firstOrNull { it.value.name == result.selectedCase?.value }?.index ?: return
        viewState.showWeeksInfo(
            MarksState.WeeksInfo(
                weeks = periodsMapper.periodRanges(periods),
                fullWeeks = periods.map { it.fullName ?: "" },
                selectedIndex = index
            )
        )
    }

    fun selectPeriod(index: Int) {
        // An out-of-range index is ignored; for example, index 3 with three periods neither stores
        // a name nor loads marks.
        if (index !in periods.indices) return
        periods.getOrNull(index)?.let { localStateRepository.setPeriodName(it.name) }
        loadSelectedPeriodMarks()
    }

    fun setPeriodRange(range: String?) {
        periodRange = range
    }

    override fun onDestroy() {
        super.onDestroy()
        loadDisposable?.dispose()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadMarks()
        observeUserRole()
    }

    // Index of the period containing the current time, otherwise the last period.
    private fun findCurrentPeriodIndex(periods: List<PeriodEntity>): Int {
        val now = System.currentTimeMillis()
        periods.forEachIndexed { index, period ->
            val start = period.start
            val end = period.end
            // Periods without both dates are skipped; both ends of the range are inclusive.
            if (start != null && end != null && now in start.time..end.time) return index
        }
        // With four periods and no match this returns 3; an empty list gives 0 instead of -1.
        return (periods.size - 1).coerceAtLeast(0)
    }

    fun loadSelectedPeriodMarks() {
        // Returns quietly when the stored name matches no loaded period, for example an empty name
        // before the first load.
        val selectedPeriod = periods.firstOrNull { it.name == localStateRepository.getPeriodName() } ?: return
        // Builds "start-end" with both dates in the PERIOD format; this string is the period
        // parameter of the marks request.
        periodRange = DateParser().format(selectedPeriod.start, DateParser.DateFormatType.PERIOD) +
            "-" + DateParser().format(selectedPeriod.end, DateParser.DateFormatType.PERIOD)
        getMarksUseCase.execute(
            GetMarksUseCase.Params(
                period = periodRange.orEmpty(),
            )
        )
            .map { DataWithException(marksMapper.mapGroups(it.data), it.exception) }
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .doOnSubscribe { viewState.showLoading() }
            .doFinally { viewState.hideLoading() }
            .subscribeBy(
                onError = { errorHandler().handleError(it) },
                onSuccess = {
                    viewState.showMarks(it.data)
                    val exception = it.exception
                    if (exception != null) errorHandler().handleError(exception)
                }
            )
            .addTo(disposables())
    }

    private fun observeUserRole() {
        studentsRepository.getStateStream()
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .subscribeBy(onNext = {
                if (it.role == StudentsRepository.State.Role.Student)
                    loadMarks()
            })
            .addTo(disposables())
    }

    private fun loadMarks() {
        loadDisposable?.dispose()
        loadDisposable = observePeriodsUseCase
            .execute(ObservePeriodsUseCase.Params())
            // Keep only periods that have weeks
            .map { periods -> periods.filter { it.weeks != null && !it.weeks.isNullOrEmpty() } }
            .doOnNext { periods = it.orEmpty() }
            .map { localStateRepository.getPeriodName() }
            .map { periodName ->
                val index = if (periodName.isNotEmpty())
                    findSelectedItem.findSelectedIndex(periods.map { period -> period.name }, periodName)
                else
                    findCurrentPeriodIndex(periods)
                MarksState.WeeksInfo(
                    weeks = periodsMapper.periodRanges(periods),
                    fullWeeks = periods.map { period -> period.fullName.orEmpty() },
                    selectedIndex = index
                )
            }
            .doOnNext { weekInfo ->
                localStateRepository.setPeriodName(
                    if (periods.isEmpty()) "" else periods[weekInfo.selectedIndex].name
                )
            }
            .subscribeOn(schedulers().io())
            .observeOn(schedulers().main())
            .subscribeBy(
                onError = { errorHandler().handleError(it) },
                onNext = { viewState.showWeeksInfo(weeksInfo = it) }
            )
    }

}
