/*
 * Robolectric tests that drive the diary screen through its views. Each test gets the main
 * activity from StartRunner.mainScreen and taps days in the week calendar through pickDay. It then
 * reads either the visible texts or the intents the activity started. Because the looper is
 * paused, every tap is followed by StartRunner.idle before its effects are checked. The companion
 * helpers locate the DiaryFragment, the calendar page whose left edge is at zero, and that page's
 * visible week row, while findOnSchoolDays and find search the view tree for an exact text.
 */
package com.tornetra.client

import android.app.Activity
import android.content.Intent
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import android.widget.TextView
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.DayOfWeek
import java.time.LocalDate
import java.util.Calendar
import java.util.TimeZone
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.diary.HomeworkDetailsSheet
import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment
import org.junit.Assert.assertEquals
import app.ui.binding.CalendarDayItemBinding
import app.ui.binding.CalendarItemBinding
import app.ui.binding.ItemCalendarDaysBinding
import com.tornetra.client.feature.diary.view.DiaryFragment
import com.tornetra.client.feature.main.view.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The diary after sign-in: a day picked in the week calendar shows its lessons and homework from the server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h2000dp")
class DiaryTest : ServerTest() {
    @Test
    fun dayWithHomeworkShowsItsLessonsAndHomework() {
        val main = StartRunner.mainScreen()
        // Picks the first day whose secondSign mark is visible; the assertions below rely on that
        // day showing lessons and one of HOMEWORK.
        pickDay(main) { days -> days.first { it.secondSign.visibility == View.VISIBLE } }
        val texts = StartRunner.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Математика") })
        // Homework must match one of HOMEWORK exactly, while the lesson name only needs to be
        // contained in some text.
        assertTrue(texts.toString(), texts.any { it in HOMEWORK })
    }

    @Test
    fun sharingADaySendsItsLessonsAsText() {
        val main = StartRunner.mainScreen()
        // The device's share sheet, as Android has it.
        val chooserActivity = ComponentName("android", "com.android.internal.app.ChooserActivity")
        // Registering the chooser activity and its ACTION_CHOOSER filter gives the share intent an
        // activity to resolve to under Robolectric.
        shadowOf(main.packageManager).addActivityIfNotPresent(chooserActivity)
        shadowOf(main.packageManager).addIntentFilterForActivity(chooserActivity, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        pickDay(main) { days -> days.first { it.secondSign.visibility == View.VISIBLE } }
        main.window.decorView.findViewById<View>(R.id.shareButton).performClick()
        StartRunner.idle()
        // The main screen asks for the notification permission first; the share sheet comes after it.
        val chooser = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the share intent in EXTRA_INTENT, and that inner intent's EXTRA_TEXT
        // holds the day's text; each !! fails the test if that part is absent.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Математика") && HOMEWORK.any { text.contains(it) })
    }

    @Test
    fun homeworkOpensItsDetailsWhoseCopyPutsItInTheClipboard() {
        val main = StartRunner.mainScreen()
        pickDay(main) { days -> days.first { it.secondSign.visibility == View.VISIBLE } }
        // Takes the first HOMEWORK string shown exactly on screen; first() throws if none is
        // shown.
        val homework = HOMEWORK.first { StartRunner.texts(main.window.decorView).contains(it) }
        (find(main.window.decorView, homework)!!.parent as View).performClick()
        StartRunner.idle()
        // The sheet is looked up in the child fragment manager of the page tagged "f0", not in the
        // diary's own manager.
        val page = diaryOf(main).childFragmentManager.findFragmentByTag("f0") as DiaryPageFragment
        val sheet = page.childFragmentManager.findFragmentByTag("HomeworkBottomSheetDialog") as HomeworkDetailsSheet
        assertEquals(homework, sheet.binding.homeworkText.text.toString())
        sheet.binding.copyButton.performClick()
        StartRunner.idle()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        // primaryClip!! fails the test if the copy button put nothing in the clipboard.
        assertEquals(homework, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun startedOnlineLessonOpensItsLink() {
        // Unlike the other tests, this uses the two-argument mainScreen with these credentials.
        val main = StartRunner.mainScreen("student", "student123")
        StartRunner.addBrowser(main)
        val row = findOnSchoolDays(main, main.getString(R.string.online_lesson_started))
        // Climbs from the matched text through its parents to the view whose parent is a
        // RecyclerView, so the click lands on the list item; first() throws if no ancestor
        // qualifies.
        generateSequence(row!!) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        StartRunner.idle()
        // Other started activities are skipped until the first ACTION_VIEW.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertTrue(opened.dataString, opened.dataString!!.endsWith("online/english-9"))
    }

    @Test
    fun sundayShowsNoLessons() {
        val main = StartRunner.mainScreen()
        // The list runs Monday to Sunday, so last() is Sunday.
        pickDay(main) { it.last() }
        val texts = StartRunner.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.diary_no_lessons)))
        assertTrue(texts.none { it.contains("Математика") })
    }

    @Test
    fun aHolidayShowsItsNameOnItsDay() {
        val main = StartRunner.mainScreen()
        assertTrue(findOnSchoolDays(main, "День учителя") != null)
    }

    @Test
    fun aMondayPickedInTheDatePickerWestOfUtcOpensItsWeek() {
        // The default zone is saved and restored in finally so later tests keep it. New York is
        // west of UTC, so the picker's UTC midnight of a Monday is Sunday evening there (19:00 or
        // 20:00 local).
        val zone = TimeZone.getDefault()
        TimeZone.setDefault(TimeZone.getTimeZone("America/New_York"))
        try {
            val main = StartRunner.mainScreen()
            val diary = diaryOf(main)
            shownPage(main).calendarItemTitle.performClick()
            StartRunner.idle()
            val picker = diary.childFragmentManager.findFragmentByTag("MATERIAL_DATE_PICKER") as MaterialDatePicker<*>
            // The picker's days are UTC midnights; a Monday of the shown month (the grid below the weekdays' one) outside this week, as a user taps it.
            val grid = StartRunner.views(picker.requireView()).filterIsInstance<GridView>().last { it.isShown }
            val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            // With the default zone now New York, this is the day of month of the current ISO
            // week's Monday; excluding it forces the pick to change the week.
            val thisMonday = LocalDate.now().with(DayOfWeek.MONDAY).dayOfMonth
            // Day cells hold Long millis, and other items are skipped by as?. Since first() stops
            // at the match, utc is left holding the chosen Monday, which the assertion below
            // reads.
            val position = (0 until grid.adapter.count).first { p ->
                (grid.adapter.getItem(p) as? Long)?.let { utc.timeInMillis = it; utc.get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY && utc.get(Calendar.DAY_OF_MONTH) != thisMonday } == true
            }
            // performItemClick wants the child view, whose index counts from the first visible
            // position, hence the subtraction.
            grid.performItemClick(grid.getChildAt(position - grid.firstVisiblePosition), position, grid.adapter.getItemId(position))
            picker.requireView().findViewById<View>(com.google.android.material.R.id.confirm_button).performClick()
            StartRunner.idle()
            // Passes only if the shown week starts on the picked UTC day, not on the local Sunday
            // before it.
            assertEquals(utc.get(Calendar.DAY_OF_MONTH).toString(), shownWeek(main).monday.calendarItemDayTitle.text.toString())
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** Picks the school days of this week and the next, as a user looks through them, until one shows [text]. */
    private fun findOnSchoolDays(main: Activity, text: String): View? {
        // Weeks 0 and 1 with days 0 to 4 cover ten weekdays, Monday to Friday of each week.
        for (week in 0..1) {
            for (day in 0..4) {
                pickDay(main) { it[day] }
                find(main.window.decorView, text)?.let { return it }
            }
            val calendar = diaryOf(main).binding.diaryRecycler
            // Moves the calendar one position past the first visible page before the next pass.
            calendar.scrollToPosition((calendar.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1)
            StartRunner.idle()
        }
        // Reached after all ten days show no exact match.
        return null
    }

    /**
     * Depth-first search, in child order, for a TextView whose whole text equals [text].
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        val HOMEWORK = listOf("№ 245, 247 (стр. 61)", "Повторить правила сравнения дробей", "Упражнение 112")

        /**
         * first() throws if no DiaryFragment is attached to the activity.
         */
        fun diaryOf(main: Activity) =
            (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<DiaryFragment>().first()

        /** The calendar's page on the screen. */
        fun shownPage(main: Activity): CalendarItemBinding {
            val calendar = diaryOf(main).binding.diaryRecycler
            // Several pages can be laid out as children; the one with left == 0 is the page
            // aligned to the list's start, and first() throws if none is.
            return CalendarItemBinding.bind((0 until calendar.childCount).map { calendar.getChildAt(it) }.first { it.left == 0 })
        }

        /** The week the calendar shows, as the page's row of days. */
        fun shownWeek(main: Activity): ItemCalendarDaysBinding {
            val page = shownPage(main)
            // Of the six week rows, the first visible one is taken as the shown week.
            return listOf(page.calendarItemWeek1, page.calendarItemWeek2, page.calendarItemWeek3, page.calendarItemWeek4,
                page.calendarItemWeek5, page.calendarItemWeek6).first { it.root.visibility == View.VISIBLE }
        }

        /** Taps the day that [which] picks among the calendar's shown week, Monday to Sunday, as a user does. */
        fun pickDay(main: Activity, which: (List<CalendarDayItemBinding>) -> CalendarDayItemBinding) {
            val row = shownWeek(main)
            // Index 0 is Monday and index 6 is Sunday, matching the day indexes used by callers.
            which(listOf(row.monday, row.tuesday, row.wednesday, row.thursday, row.friday, row.saturday, row.sunday))
                .rootLayout.performClick()
            // Idles the paused looper so the picked day's content is shown before the caller reads
            // it.
            StartRunner.idle()
        }
    }
}
