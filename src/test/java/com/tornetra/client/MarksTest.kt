/*
 * Covers the grades tab, reached through the third bottom tab, and the updates page, reached from
 * the drawer. openMarks opens the tab and lets pending work run. marks() takes the first fragment
 * of the activity's manager as the MarksFragment, so the tab's fragment must come first there.
 * Every check reads texts anywhere in the window: the current period's marks and average, another
 * period chosen in a sheet, final grades, and the day's updates.
 */
package com.tornetra.client

import app.ui.binding.ActivityMainBinding
import app.ui.binding.FragmentMarksBinding
import app.ui.binding.FragmentMelleNexBinding
import com.tornetra.client.common.bottomsheet.yesNo.YesNoBottomSheetDialog
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.marks.view.MarksFragment
import com.tornetra.client.feature.melleNex.view.MelleNexFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** Marks of a period, final grades and the updates feed, opened from the main screen after sign-in. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MarksTest : ServerTest() {
    private fun openMarks(): MainActivity {
        val main = StartRunner.mainScreen() as MainActivity
        (main.viewBinding as ActivityMainBinding).layoutTab2.performClick()
        StartRunner.idle()
        return main
    }

    private fun marks(main: MainActivity) = main.supportFragmentManager.fragments.first() as MarksFragment

    @Test
    fun gradesTabShowsEachLessonsMarksAndAverageForTheCurrentPeriod() {
        val texts = StartRunner.texts(openMarks().window.decorView)
        assertTrue(texts.containsAll(listOf("Математика", "4.67", "5 × 2")))
    }

    @Test
    fun choosingAnotherPeriodLoadsItsMarks() {
        val main = openMarks()
        // The period selector belongs to the MelleNexFragment, which is taken as MarksFragment's
        // first child. Its spinner container opens a YesNoBottomSheetDialog that lists the
        // periods.
        val page = marks(main).childFragmentManager.fragments.first() as MelleNexFragment
        (page.binding as FragmentMelleNexBinding).spinnerContainer.root.performClick()
        StartRunner.idle()
        val sheet = page.childFragmentManager.fragments.first { it is YesNoBottomSheetDialog } as YesNoBottomSheetDialog
        // The row chosen is the first clickable view whose texts include "1 четверть", in the
        // order the view walk yields them.
        val first = StartRunner.views(sheet.requireView()).first { "1 четверть" in StartRunner.texts(it) && it.isClickable }
        first.performClick()
        StartRunner.idle()
        val texts = StartRunner.texts(main.window.decorView)
        // The chosen period's marks must replace the current ones: "4 × 3" appears and the current
        // period's average "4.67" is gone.
        assertTrue(texts.contains("4 × 3") && !texts.contains("4.67"))
    }

    @Test
    fun finalGradesTabShowsTermGrades() {
        val main = openMarks()
        (marks(main).binding as FragmentMarksBinding).baseSelectorRight.performClick()
        StartRunner.idle()
        assertTrue(StartRunner.texts(main.window.decorView).containsAll(listOf("Литература", "1 четверть")))
    }

    @Test
    fun updatesShowTheNewMarksOfTheDay() {
        val main = StartRunner.mainScreen()
        // The updates page is opened by its string resource, and it must list the day's marks
        // under "Today".
        StartRunner.openFromDrawer(main, R.string.updates)
        assertTrue(StartRunner.texts(main.window.decorView).containsAll(listOf("Today", "Десятичные дроби")))
    }
}
