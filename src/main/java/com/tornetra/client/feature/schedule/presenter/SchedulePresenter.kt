package com.tornetra.client.feature.schedule.presenter

import com.tornetra.client.base.BasePresenter
import com.tornetra.client.feature.schedule.view.ScheduleView
import app.diary.data.StudentEntity
import app.diary.data.Week
import app.data.mapper.PeriodLabelMapper
import marks.MarksState
import mh.a
import mh.j
import moxy.InjectViewState
import og.u_2
import app.core.SelectionIndexFinder
import sg.c_2
import storage.LocalStateRepository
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

    private var students = listOf<StudentEntity>()
    private var weeks = listOf<Week>()
    private var weekSubscription: c_2? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        loadStudents()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The week subscription is not added to disposables, so it is disposed here.
        weekSubscription?.f()
    }

    fun loadStudents() {
        observeStudentsUseCase.build(ObserveStudentsUseCase.Params())
            .n {
                // Cached so the later steps and onNext can map ids and periods from the same list.
                students = it
            }
            .A {
                localStateRepository.getCurrentStudentId()
            }
            .A {
                val list = students.map { student ->
                    student.id
                }
                // Index of the stored student id among the loaded students.
                findSelectedItem.get(list, it)
            }
            .M(schedulers.io())
            .D(schedulers.ui())
            .j(
                onError = {
                    errorHandler.handle(it)
                },
                onNext = {
                    val mappedPeriods = periodsMapper.toPeriods(students)
                    viewState.showLessons(mappedPeriods, it)
                    loadWeeks(it)
                }
            ).a(disposables)
    }

    fun loadWeeks(selectedStudent: Int) {
        // Out-of-range indexes, including -1 from a failed lookup, load nothing.
        if (selectedStudent < 0 || selectedStudent >= students.size) {
            return
        }

        val studentId = students[selectedStudent].id

        // Disposes the previous week stream so a student switch leaves only one subscription
        // writing to weeks.
        weekSubscription?.f()

        val selectedWeekName = localStateRepository.getSelectedWeekName()

        // The stored week is cleared for this student before weeks are observed, so the name read
        // afterwards reflects that reset.
        weekSubscription = u_2.q {
            localStateRepository.clearWeekIfNeeded(studentId)
        }
            .o {
                observeWeeksUseCase
                    .build(ObserveWeeksUseCase.Params())
            }
            .n {
                weeks = it
            }
            .A {
                localStateRepository.getSelectedWeekName()
            }
            .A {
                // Fallback when no stored week name matches: the week containing now, else the
                // last week.
                val index = findCurrentWeekPosition(weeks)

                val selected = if (it.isNotEmpty()) {
                    val list = weeks.map { week ->
                        week.name
                    }
                    findSelectedItem.get(list, it)
                } else {
                    index
                }

                val list = weeks.map { week ->
                    week.name
                }
                // The week name read before loading takes precedence when it is still present
                val selectedByName = list.indexOf(selectedWeekName)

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
            .n {
                // With an empty list there is no week to store, and indexing would throw.
                if (weeks.isNotEmpty()) {
                    val currentWeek = weeks[it.selectedPeriod()]
                    localStateRepository.setSelectedWeek(
                        currentWeek.name.orEmpty(),
                        currentWeek.periodName
                    )
                }
            }
            .M(schedulers.io())
            .D(schedulers.ui())
            .j(
                onError = {
                    errorHandler.handle(it)
                },
                onNext = {
                    viewState.showPeriods(it)
                }
            )
    }

    fun selectWeek(position: Int) {
        // Ignores positions outside the loaded weeks, so the view is never asked to show a missing
        // week.
        if (position < 0 || position >= weeks.size) return
        
        weeks.getOrNull(position)?.let { week ->
            localStateRepository.setSelectedWeek(
                week.name.orEmpty(),
                week.periodName
            )
        }

        viewState.showWeek(position)
    }

    private fun findCurrentWeekPosition(weeks: List<Week>): Int {
        val now = System.currentTimeMillis()

        for (index in weeks.indices) {
            val week = weeks[index]
            // Both bounds are inclusive, so a moment equal to one week's end and the next week's
            // start matches the earlier week.
            if (now >= week.start.time && now <= week.end.time) {
                return index
            }
        }

        // Past or future dates select the last week; an empty list yields 0.
        return if (weeks.isNotEmpty()) weeks.size - 1 else 0
    }
}
