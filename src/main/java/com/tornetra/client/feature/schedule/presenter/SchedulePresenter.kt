/*
 * Drives the schedule screen by first loading the students and then loading the weeks for
 * whichever student is selected. The students stream caches the list, finds the stored student id
 * in it, shows period labels and then calls loadWeeks with that index. loadWeeks saves the chosen
 * student id, observes weeks and picks a week by its stored name or by today's date. It then saves
 * that week and period and sends a WeeksInfo to the view. The students and weeks fields are shared
 * state that each stream refills; loadWeeks and selectWeek depend on them already being filled.
 */
package com.tornetra.client.feature.schedule.presenter

import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.schedule.view.ScheduleView
import app.diary.data.StudentEntity
import app.diary.data.Week
import app.data.mapper.PeriodLabelMapper
import mvp.MarksState
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import moxy.InjectViewState
import io.reactivex.Single
import app.core.SelectionIndexFinder
import io.reactivex.disposables.Disposable
import repository.LocalStateRepository
import students.ObserveStudentsUseCase
import weeks.ObserveWeeksUseCase

@InjectViewState
class SchedulePresenter(
    private val observeStudentsUseCase: ObserveStudentsUseCase,
    private val observeWeeksUseCase: ObserveWeeksUseCase,
    private val periodsMapper: PeriodLabelMapper,
    private val localStateRepository: LocalStateRepository,
    private val findSelectedItem: SelectionIndexFinder
) : BasePresenter<ScheduleView>() {

    /**
     * Filled by the students stream; loadWeeks indexes into it, so loadStudents must have emitted
     * first.
     */
    private var students = listOf<StudentEntity>()
    /**
     * Filled by the weeks stream and read by its later map steps and by selectWeek.
     */
    private var weeks = listOf<Week>()
    /**
     * Holds only the current weeks stream, kept apart from disposables so that loadWeeks can
     * cancel the previous stream before it starts another.
     */
    private var weekSubscription: Disposable? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStudents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // weekSubscription is never added to disposables, so it is disposed here on its own.
        weekSubscription?.dispose()
    }

    fun loadStudents() {
        observeStudentsUseCase.execute(ObserveStudentsUseCase.Params())
            .doOnNext {
                // Cached because the next map replaces the list with the stored id, while later
                // steps still need the whole list.
                students = it
            }
            .map {
                localStateRepository.getStudentId()
            }
            .map {
                val list = students.map { student ->
                    student.id
                }
                // Position of the stored id among the student ids; onNext passes it to loadWeeks
                // as the selected student.
                findSelectedItem.findSelectedIndex(list, it)
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it)
                },
                onNext = {
                    val mappedPeriods = periodsMapper.toPeriods(students)
                    viewState.showLessons(mappedPeriods, it)
                    loadWeeks(it)
                }
            ).addTo(disposables)
    }

    fun loadWeeks(selectedStudent: Int) {
        // Rejects any index with no student, for example -1, or any value when students is empty;
        // nothing is loaded in that case.
        if (selectedStudent < 0 || selectedStudent >= students.size) {
            return
        }

        val studentId = students[selectedStudent].id

        weekSubscription?.dispose()

        // The student id is stored before the weeks stream is subscribed, and both run on the io
        // scheduler.
        weekSubscription = Single.fromCallable {
            localStateRepository.setStudentId(studentId)
        }
            .flatMapObservable {
                observeWeeksUseCase
                    .execute(ObserveWeeksUseCase.Params())
            }
            .doOnNext {
                weeks = it
            }
            .map {
                localStateRepository.getWeekName()
            }
            .map {
                // The date-based position, used as the fallback and also passed as the last
                // WeeksInfo argument.
                val index = findCurrentWeekPosition(weeks)

                // An empty stored name falls back to the date; otherwise the finder searches the
                // names, with null names treated as empty strings.
                val selected = if (it.isNotEmpty()) {
                    val list = weeks.map { week ->
                        week.name.orEmpty()
                    }
                    findSelectedItem.findSelectedIndex(list, it)
                } else {
                    index
                }

                val list = weeks.map { week ->
                    week.name
                }
                // The currently stored week name takes precedence when it is still present
                val selectedByName = list.indexOf(it)

                MarksState.WeeksInfo(
                    periodsMapper.dayMonthRanges(weeks),
                    periodsMapper.weekRanges(weeks),
                    if (selectedByName == -1) {
                        selected
                    } else {
                        selectedByName
                    },
                    index
                )
            }
            .doOnNext {
                // Saves the shown week's name and period; this is skipped when there are no weeks.
                if (weeks.isNotEmpty()) {
                    val currentWeek = weeks[it.selectedIndex]
                    localStateRepository.setWeekAndPeriod(
                        currentWeek.name.orEmpty(),
                        currentWeek.periodName
                    )
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
            .subscribeBy(
                onError = {
                    errorHandler.handleError(it)
                },
                onNext = {
                    viewState.showWeeksInfo(it)
                }
            )
    }

    fun selectWeek(position: Int) {
        // Out-of-range positions change neither storage nor the view.
        if (position < 0 || position >= weeks.size) return
        
        weeks.getOrNull(position)?.let { week ->
            localStateRepository.setWeekAndPeriod(
                week.name.orEmpty(),
                week.periodName
            )
        }

        viewState.showWeek(position)
    }

    private fun findCurrentWeekPosition(weeks: List<Week>): Int {
        // Both bounds are inclusive; for example, with weeks spanning times 0–100 and 101–200 and
        // now at 150, the loop returns 1.
        val now = System.currentTimeMillis()

        for (index in weeks.indices) {
            val week = weeks[index]
            if (now >= week.start.time && now <= week.end.time) {
                return index
            }
        }

        // When no week contains now, the last one is chosen; for example, at 250 in the case above
        // this gives 1. An empty list gives 0.
        return if (weeks.isNotEmpty()) weeks.size - 1 else 0
    }
}
