package com.tornetra.client

import android.app.Activity
import android.content.Intent
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.IntentFilter
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.diary.HomeworkDetailsSheet
import com.tornetra.client.feature.diaryPage.view.DiaryPageFragment
import org.junit.Assert.assertEquals
import app.ui.binding.CalendarDayItemBinding
import app.ui.binding.CalendarItemBinding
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
        // A day whose second sign is visible is taken as one with homework. first() throws if the
        // shown week has none.
        pickDay(main) { days -> days.first { it.secondSign.visibility == View.VISIBLE } }
        val texts = StartRunner.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Математика") })
        // Any one of the known homework texts counts, since the picked day may carry any of them.
        assertTrue(texts.toString(), texts.any { it in HOMEWORK })
    }

    @Test
    fun sharingADaySendsItsLessonsAsText() {
        val main = StartRunner.mainScreen()
        // The device's share sheet, as Android has it.
        val chooserActivity = ComponentName("android", "com.android.internal.app.ChooserActivity")
        // The share intent resolves only if an activity is registered that takes ACTION_CHOOSER.
        shadowOf(main.packageManager).addActivityIfNotPresent(chooserActivity)
        shadowOf(main.packageManager).addIntentFilterForActivity(chooserActivity, IntentFilter(Intent.ACTION_CHOOSER).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        pickDay(main) { days -> days.first { it.secondSign.visibility == View.VISIBLE } }
        main.window.decorView.findViewById<View>(R.id.shareButton).performClick()
        StartRunner.idle()
        // The main screen asks for the notification permission first; the share sheet comes after it.
        val chooser = generateSequence { shadowOf(main).nextStartedActivity }.first { it.action == Intent.ACTION_CHOOSER }
        // The chooser wraps the share intent, so the day's text is in the wrapped intent's
        // EXTRA_TEXT.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("Математика") && HOMEWORK.any { text.contains(it) })
    }

    @Test
    fun homeworkOpensItsDetailsWhoseCopyPutsItInTheClipboard() {
        val main = StartRunner.mainScreen()
        pickDay(main) { days -> days.first { it.secondSign.visibility == View.VISIBLE } }
        // The first homework text on screen is used. The tap goes to its parent, the view that
        // takes the click.
        val homework = HOMEWORK.first { StartRunner.texts(main.window.decorView).contains(it) }
        (find(main.window.decorView, homework)!!.parent as View).performClick()
        StartRunner.idle()
        // The page fragment is looked up by the pager's tag for its first page.
        val page = diaryOf(main).childFragmentManager.findFragmentByTag("f0") as DiaryPageFragment
        val sheet = page.childFragmentManager.findFragmentByTag("HomeworkBottomSheetDialog") as HomeworkDetailsSheet
        assertEquals(homework, sheet.binding.homeworkText.text.toString())
        sheet.binding.copyButton.performClick()
        StartRunner.idle()
        val clipboard = main.getSystemService(ClipboardManager::class.java)
        assertEquals(homework, clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun startedOnlineLessonOpensItsLink() {
        // Signs in with these credentials, not the default ones, and the online lesson is looked
        // for on this account's days.
        val main = StartRunner.mainScreen("student", "student123")
        // A VIEW intent for the lesson link needs an activity to resolve to.
        StartRunner.addBrowser(main)
        val row = findOnSchoolDays(main, main.getString(R.string.online_lesson_started))
        // The match is a text deep inside a row. Climbing parents up to the RecyclerView's child
        // reaches the row that takes the tap.
        generateSequence(row!!) { it.parent as? View }.first { it.parent is RecyclerView }.performClick()
        StartRunner.idle()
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
        // The holiday may fall in this week or the next, so both weeks' school days are searched.
        assertTrue(findOnSchoolDays(main, "День учителя") != null)
    }

    /** Picks the school days of this week and the next, as a user looks through them, until one shows [text]. */
    private fun findOnSchoolDays(main: Activity, text: String): View? {
        // Two weeks, and Monday to Friday (indexes 0 to 4) of each.
        for (week in 0..1) {
            for (day in 0..4) {
                pickDay(main) { it[day] }
                find(main.window.decorView, text)?.let { return it }
            }
            val calendar = diaryOf(main).binding.diaryRecycler
            // Scrolls one page on to the next week. The idle lets the new page lay out before its
            // days are picked.
            calendar.scrollToPosition((calendar.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1)
            StartRunner.idle()
        }
        // null means neither week's school days show the text.
        return null
    }

    /**
     * A depth-first search for a TextView whose whole text equals [text]. A partial match does not
     * count.
     */
    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    companion object {
        /**
         * These are the homework texts the test server's diary holds. Tests accept any of them,
         * since the picked day may show any one.
         */
        val HOMEWORK = listOf("№ 245, 247 (стр. 61)", "Повторить правила сравнения дробей", "Упражнение 112")

        fun diaryOf(main: Activity) =
            (main as MainActivity).supportFragmentManager.fragments.filterIsInstance<DiaryFragment>().first()

        /** Taps the day that [which] picks among the calendar's shown week, Monday to Sunday, as a user does. */
        fun pickDay(main: Activity, which: (List<CalendarDayItemBinding>) -> CalendarDayItemBinding) {
            val calendar = diaryOf(main).binding.diaryRecycler
            // Of the calendar pages laid out, the one whose left edge is at 0 is the one on
            // screen.
            val page = CalendarItemBinding.bind((0 until calendar.childCount).map { calendar.getChildAt(it) }.first { it.left == 0 })
            // A page has six week rows. The first visible one is taken as the shown week.
            val row = listOf(page.calendarItemWeek1, page.calendarItemWeek2, page.calendarItemWeek3, page.calendarItemWeek4,
                page.calendarItemWeek5, page.calendarItemWeek6).first { it.root.visibility == View.VISIBLE }
            which(listOf(row.monday, row.tuesday, row.wednesday, row.thursday, row.friday, row.saturday, row.sunday))
                .rootLayout.performClick()
            // With a paused looper, nothing a tap posts runs until idle, so screens are read only
            // after it.
            StartRunner.idle()
        }
    }
}
