/*
 * Exercises the main screen's shell. The tests check the bottom tabs' labels, logging out from
 * "More" to the sign-in screen, the appearance sheet switching to night mode, and the drawer
 * header starting the profile screen. more() opens the main screen, taps the fourth tab and lets
 * pending work run. started() reads the next recorded start, first from the activity and then from
 * the application, because either context may have made it.
 */
package com.tornetra.client

import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import app.ui.binding.ActivityMainBinding
import com.tornetra.client.feature.aboutUser.view.AboutUserActivity
import com.tornetra.client.feature.authorization.view.AuthorizationActivity
import com.tornetra.client.feature.main.view.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The main screen's shell: "More", its sheets, the drawer header and logging out. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class MainScreenTest : ServerTest() {
    private fun more(): MainActivity {
        val main = StartRunner.mainScreen() as MainActivity
        (main.viewBinding as ActivityMainBinding).layoutTab3.performClick()
        StartRunner.idle()
        return main
    }

    /**
     * The activity's shadow is asked first. If it has nothing, the application's shadow is asked
     * instead.
     */
    private fun started(main: MainActivity) =
        shadowOf(main).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    @Test
    fun logOutFromMoreReturnsToTheSignInScreen() {
        val main = more()
        // The four tabs' content descriptions must equal the diary, schedule, grades and more
        // strings, in that order.
        assertEquals(listOf(R.string.diary, R.string.schedule, R.string.grades, R.string.more).map(main::getString), (main.viewBinding as ActivityMainBinding).run { listOf(layoutTab0, layoutTab1, layoutTab2, layoutTab3) }.map { it.contentDescription.toString() })
        StartRunner.tap(main.window.decorView, main.getString(R.string.logout))
        StartRunner.tap(StartRunner.dialogs(main).last(), main.getString(R.string.yes))
        // Logging out may start other screens before the sign-in screen. The loop drains recorded
        // starts until it finds AuthorizationActivity or runs out, and in that case the assert
        // fails on null.
        var next = started(main)
        while (next != null && next.component?.className != AuthorizationActivity::class.java.name) next = started(main)
        assertEquals(AuthorizationActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun appearanceSheetSwitchesToTheNightTheme() {
        val main = more()
        StartRunner.tap(main.window.decorView, "Appearance")
        val sheet = StartRunner.dialogs(main).last()
        assertTrue(StartRunner.texts(sheet).contains("Appearance"))
        StartRunner.tap(sheet, main.getString(R.string.theme_night))
        // The night choice only takes effect on Done. It is checked through the process-wide
        // default night mode.
        sheet.findViewById<View>(R.id.done).performClick()
        StartRunner.idle()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun drawerHeaderOpensTheStudentsProfile() {
        val main = StartRunner.mainScreen() as MainActivity
        (main.viewBinding as ActivityMainBinding).drawerContent.drawerTopBlock.performClick()
        StartRunner.idle()
        val next = started(main)
        assertEquals(AboutUserActivity::class.java.name, next?.component?.className)
        // Robolectric only records the start, so the test launches the profile from that intent
        // itself. The profile must then show the student's full name.
        val profile = StartRunner.launch(next!!)
        assertTrue(StartRunner.texts(profile.window.decorView).contains("Иванов Пётр Андреевич"))
    }
}
