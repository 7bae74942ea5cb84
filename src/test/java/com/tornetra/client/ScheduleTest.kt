/*
 * Checks the schedule tab on a 400 by 2000 dp screen. schedule() opens the main screen, either
 * fresh or relaunched from an earlier main screen's intent, and runs any settings before the tab
 * opens. page() finds the pager's current page by the tag "f" plus the current item's id, and
 * rows() reads that page's adapter items. The tests derive days, lessons, breaks and sign-up
 * activities from those items. The restart cases check that a choice is still there on a new
 * activity.
 */
package com.tornetra.client

import app.schedule.model.ScheduleItem
import app.ui.binding.ActivityMainBinding
import com.tornetra.client.app.TorneTraApp
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.schedule.view.ScheduleFragment
import com.tornetra.client.feature.schedulePage.view.SchedulePageFragment
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode
import java.time.DayOfWeek
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId

/** The schedule tab: a page per week of lessons and breaks, the child, the lesson-group filter, extra-day activities. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h2000dp")
class ScheduleTest : ServerTest() {
    /** The schedule tab after signing in, or on the main screen started again with [restart]'s intent. */
    private fun schedule(restart: MainActivity? = null, settings: () -> Unit = {}): ScheduleFragment {
        // A restart launches a new MainActivity from the earlier one's intent, so only state that
        // was kept outside that activity survives it.
        val main = (restart?.let { StartRunner.launch(it.intent) } ?: StartRunner.mainScreen()) as MainActivity
        // Settings run after the main screen starts but before the tab opens, so the schedule
        // reads them when it loads.
        settings()
        (main.viewBinding as ActivityMainBinding).layoutTab1.performClick()
        StartRunner.idle()
        return main.supportFragmentManager.fragments.filterIsInstance<ScheduleFragment>().single()
    }

    /** The page the pager shows. */
    private fun page(schedule: ScheduleFragment): SchedulePageFragment {
        val pager = schedule.binding.pagerSchedule
        return schedule.childFragmentManager.findFragmentByTag("f" + pager.adapter!!.getItemId(pager.currentItem)) as SchedulePageFragment
    }

    private fun rows(schedule: ScheduleFragment): List<ScheduleItem> = page(schedule).adapter.items

    /**
     * Day headers carry epoch milliseconds, which are turned into local dates in the system time
     * zone.
     */
    private fun days(schedule: ScheduleFragment) = rows(schedule).filterIsInstance<ScheduleItem.ScheduleDay>()
        .map { Instant.ofEpochMilli(it.timestamp).atZone(ZoneId.systemDefault()).toLocalDate() }

    /**
     * The activity used is the first extra lesson whose sign-up is open.
     */
    private fun activity(schedule: ScheduleFragment) = rows(schedule).filterIsInstance<ScheduleItem.ExtraLesson>().first { it.isRegisterOpen }

    @Test
    fun aWeekShowsItsDaysLessonsAndBreaksAndTheNextPageTheNextWeek() {
        val schedule = schedule()
        val monday = LocalDate.now().with(DayOfWeek.MONDAY)
        // The school days of this week in order (a holiday has no lessons and no header).
        val week = days(schedule)
        // At least four dates, already in order, all from Monday up to Friday. plusDays(5) is
        // Saturday, which is excluded.
        assertTrue(week.toString(), week.size >= 4 && week == week.sorted() && week.all { it >= monday && it < monday.plusDays(5) })
        val lessons = rows(schedule).filterIsInstance<ScheduleItem.Lesson>()
        assertTrue(lessons.any { it.subjectName.endsWith("Математика") && it.teacher == "Смирнова Ольга Ивановна" })
        assertTrue(rows(schedule).any { it is ScheduleItem.Break })
        // Each day lists its lessons and extra activities in time order.
        val times = rows(schedule).fold(mutableListOf<MutableList<String>>()) { days, row ->
            when (row) {
                is ScheduleItem.ScheduleDay -> days.add(mutableListOf())
                is ScheduleItem.Lesson -> days.last().add(row.rings)
                is ScheduleItem.ExtraLesson -> days.last().add(row.rings)
                else -> Unit
            }
            days
        }
        // The fold starts a list at each day header and appends the rings of each lesson and extra
        // lesson, so times holds one list per day. The rings are compared as strings.
        assertTrue(times.toString(), rows(schedule).any { it is ScheduleItem.ExtraLesson } && times.all { it == it.sorted() })

        // The pager moves one page forward without animation. The dates on that page must run from
        // monday plus 7 to plus 11.
        schedule.binding.pagerSchedule.setCurrentItem(schedule.binding.pagerSchedule.currentItem + 1, false)
        StartRunner.idle()
        val next = days(schedule)
        assertTrue(next.toString(), next.isNotEmpty() && next.all { it >= monday.plusDays(7) && it < monday.plusDays(12) })
    }

    @Test
    fun uncheckingAGroupHidesItsLessonsAndTheChoiceHoldsAfterARestart() {
        // The filter is a feature of the school's configuration, which turns it on in the settings.
        val schedule = schedule {
            (RuntimeEnvironment.getApplication() as TorneTraApp).prefManager
                .setBoolean("com.tornetra.data.manager.configuration_laboratories_group_selection", true)
        }
        // The filter's label opens a sheet. Tapping "Гр2" unchecks that group, and Done applies
        // the change.
        StartRunner.tap(page(schedule).requireView(), schedule.getString(R.string.all_groups_filter))
        val sheet = StartRunner.dialogs(schedule.requireActivity()).last()
        StartRunner.tap(sheet, "Гр2")
        sheet.findViewById<android.view.View>(R.id.done).performClick()
        StartRunner.idle()
        val groups = { s: ScheduleFragment -> rows(s).filterIsInstance<ScheduleItem.Lesson>().map { it.group }.toSet() }
        // Only lessons of the checked group may remain, so "Гр1" stays and "Гр2" is gone.
        assertTrue(groups(schedule).toString(), "Гр1" in groups(schedule) && "Гр2" !in groups(schedule))

        // After a relaunch, the unchecked group must still be hidden.
        val again = schedule(schedule.requireActivity() as MainActivity)
        assertTrue("Гр1" in groups(again) && "Гр2" !in groups(again))
    }

    @Test
    fun signingUpForAnActivityHoldsAfterARestartAndIsTheChildsOwn() {
        val schedule = schedule()
        val page = page(schedule)
        // The list is scrolled so that the activity's row is bound and its sign-up button can be
        // tapped.
        page.binding.recyclerSchedule.scrollToPosition(rows(schedule).indexOf(activity(schedule)))
        StartRunner.idle()
        StartRunner.tap(page.requireView(), schedule.getString(R.string.appointment))
        // Once the student is signed up, the button must offer to cancel the appointment.
        assertTrue(StartRunner.texts(page.requireView()).contains(schedule.getString(R.string.cancel_appointment)))

        val again = schedule(schedule.requireActivity() as MainActivity)
        assertTrue(activity(again).isStudentRegistered)
        // Choosing the second child in the spinner reloads the schedule. That child must not be
        // signed up for the activity.
        again.binding.spinnerContainer.students.setSelection(1)
        StartRunner.idle()
        assertFalse(activity(again).isStudentRegistered)
    }
}
