/*
 * Shows a week-by-week schedule in a pager, driven by two spinners: one picks a student and one
 * picks a week period, both wired to SchedulePresenter through Moxy. Picking a student calls
 * loadWeeks, and the presenter answers through showLessons and showWeeksInfo. Picking a period
 * calls selectWeek and moves the pager, and page swipes feed back into the period spinner. The
 * chosen positions live in two fields that are saved to the Bundle and read back in onViewCreated,
 * with -1 meaning nothing chosen yet.
 */
package com.tornetra.client.feature.schedule.view

import app.analytics.Screen
import android.os.Bundle
import android.view.View
import com.tornetra.client.R
import com.tornetra.client.feature.schedule.presenter.SchedulePresenter
import app.ui.binding.FragmentScheduleBinding
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.AndroidInjector
import io.reactivex.rxkotlin.addTo
import injection.BaseFragment
import fragments.TitleProvider
import javax.inject.Inject
import app.ui.loading.LoadingView
import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter
import provider.PresenterProvider
import ui.itemSelections
import app.ui.schedule.WeekPagerAdapter
import app.snackbar.MessageType
import app.snackbar.SnackbarHelper
import spinner.SpinnerAdapter
import spinner.SpinnerAdapter.PeriodItem
import spinner.StudentsSpinnerAdapter
import mvp.MarksState
import app.ui.util.PageChangeListener
import app.ui.util.setSpinnerEnabled
import app.ui.util.setSpinnerSelection
import app.model.SpinnerStudentViewModel

class ScheduleFragment : BaseFragment(), ScheduleView, LoadingView, HasAndroidInjector, TitleProvider {

    companion object {

        /**
         * Bundle keys for the two spinner positions written in onSaveInstanceState.
         */
        private const val STUDENT_POSITION = "STUDENT_POSITION_SPINNER"
        private const val PERIODS_POSITION = "PERIODS_POSITION_SPINNER"
    }

    @Inject internal lateinit var supportFragmentInjector: DispatchingAndroidInjector<Any>
    @Inject internal lateinit var snackbarDelegate: SnackbarHelper

    override fun androidInjector(): AndroidInjector<Any> = supportFragmentInjector

    override fun getTitleRes() = R.string.schedule

    @Inject lateinit var adapter: WeekPagerAdapter
    @Inject lateinit var studentsSpinnerAdapter: StudentsSpinnerAdapter
    @Inject lateinit var periodsSpinnerAdapter: SpinnerAdapter

    @Inject lateinit var providerPresenter: PresenterProvider<SchedulePresenter>

    @InjectPresenter
    lateinit var presenter: SchedulePresenter

    @ProvidePresenter
    fun createPresenter(): SchedulePresenter = providerPresenter.get()

    override val binding by lazy(LazyThreadSafetyMode.NONE) { FragmentScheduleBinding.inflate(layoutInflater) }

    /**
     * -1 lets showLessons adopt the presenter's position only when nothing was restored or picked.
     */
    private var studentPosition = -1
    private var periodPosition = -1

    /**
     * Never reset, so only the first page change after the fragment starts leaves the period
     * spinner alone; every later one mirrors the page into it.
     */
    private var periodSyncing = false
    /**
     * Kept so the previous listener can be removed before a new one is registered, leaving one
     * active at a time.
     */
    private var periodPageCallback: PageChangeListener? = null

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt(STUDENT_POSITION, studentPosition)
        outState.putInt(PERIODS_POSITION, periodPosition)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.pagerSchedule.setSaveEnabled(true)
        binding.pagerSchedule.adapter = adapter

        binding.spinnerContainer.students.adapter = studentsSpinnerAdapter
        binding.spinnerContainer.periods.adapter = periodsSpinnerAdapter

        // Stores the period and tells the presenter, then moves the pager without animation only
        // when it is not already on that page, so a spinner change caused by a swipe does not move
        // the pager again.
        binding.spinnerContainer.periods.itemSelections()
            .doOnNext { periodPosition = it }
            .doOnNext { presenter.selectWeek(it) }
            .filter { it != binding.pagerSchedule.currentItem }
            .subscribe { binding.pagerSchedule.setCurrentItem(it, false) }
            .addTo(disposables)

        // The filter runs before the field is updated, so reselecting the stored student (for
        // example a restored 2 reported again as 2) does not reload the weeks.
        binding.spinnerContainer.students.itemSelections()
            .filter { it != studentPosition }
            .doOnNext { studentPosition = it }
            .subscribe { presenter.loadWeeks(it) }
            .addTo(disposables)

        // When the keys are missing, this falls back to 0 rather than -1.
        if (savedInstanceState != null) {
            studentPosition = savedInstanceState.getInt(STUDENT_POSITION, 0)
            periodPosition = savedInstanceState.getInt(PERIODS_POSITION, 0)
        }

        eventLogger.onEvent(Screen.SCHEDULE)
    }

    override fun showMessage(type: MessageType, text: String) {
        snackbarDelegate.show(type, text)
    }

    override fun showLessons(students: List<SpinnerStudentViewModel>, position: Int) {
        // A restored or user-picked student wins over the presenter's suggested position.
        if (studentPosition == -1) {
            studentPosition = position
        }
        studentsSpinnerAdapter.data = students
        // The spinner's enabled state is derived from the number of students.
        binding.spinnerContainer.students.setSpinnerEnabled(studentsSpinnerAdapter.count)
        binding.spinnerContainer.students.setSpinnerSelection(studentPosition, false)
    }

    override fun showWeeksInfo(weeksInfo: MarksState.WeeksInfo) {
        // With weeks of size 5, selectedIndex 1 and currentIndex 3, item 1 is marked selected and
        // item 3 is marked current.
        periodsSpinnerAdapter.data = weeksInfo.weeks.withIndex().map { PeriodItem(it.value, isSelected = it.index == weeksInfo.selectedIndex, isCurrent = it.index == weeksInfo.currentIndex) }
        adapter.setSelectedPosition(weeksInfo.selectedIndex)
        adapter.weekPeriods = weeksInfo.fullWeeks.toList()

        // Without this, each new weeks result would stack another page listener.
        periodPageCallback?.let { binding.pagerSchedule.unregisterOnPageChangeCallback(it) }
        // On a page change, this rebuilds the items so that isCurrent follows the visible page,
        // while isSelected keeps the selectedIndex captured from this weeksInfo.
        periodPageCallback = PageChangeListener(onPageSelected = { position ->
            if (periodSyncing) {
                binding.spinnerContainer.periods.setSelection(position, false)
            }
            periodSyncing = true

            periodsSpinnerAdapter.data = weeksInfo.weeks.withIndex().map { PeriodItem(it.value, isSelected = it.index == weeksInfo.selectedIndex, isCurrent = it.index == position) }
        })
        binding.pagerSchedule.registerOnPageChangeCallback(periodPageCallback!!)

        // The spinner starts on the current week, not the selected one.
        showWeek(weeksInfo.currentIndex)
    }

    override fun showWeek(index: Int) {
        // The field always ends up equal to index, so a later save stores the week that is shown.
        if (periodPosition == -1 || periodPosition != index) {
            periodPosition = index
        }
        binding.spinnerContainer.periods.setSpinnerSelection(periodPosition, false)
        // The adapter is given the index directly, independent of the stored field.
        periodsSpinnerAdapter.setSelectedPeriod(index)
    }
}
