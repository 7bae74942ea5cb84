package com.tornetra.client

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.ui.binding.ActivityMainBinding
import com.tornetra.client.feature.main.view.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.LooperMode

/** The schedule tab shows the lessons of the day picked in the diary's calendar. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w400dp-h2000dp")
class ScheduleTest : ServerTest() {
    private fun scheduleOf(day: Int): MainActivity {
        val main = StartRunner.mainScreen() as MainActivity
        DiaryTest.pickDay(main) { it[day] }
        (main.viewBinding as ActivityMainBinding).layoutTab1.performClick()
        StartRunner.idle()
        return main
    }

    @Test
    fun mondayShowsItsLessonsWithRoomsAndTeachers() {
        val main = scheduleOf(0)
        val texts = StartRunner.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.any { it.contains("Математика") } && texts.contains("Смирнова Ольга Ивановна"))
    }

    @Test
    fun registeringForAnExtraActivityTurnsItsButtonToCancel() {
        val main = scheduleOf(2)
        val button = find(main.window.decorView, main.getString(R.string.appointment))!!
        button.performClick()
        StartRunner.idle()
        val texts = StartRunner.texts(main.window.decorView)
        assertTrue(texts.toString(), texts.contains(main.getString(R.string.cancel_appointment)))
    }

    private fun find(view: View, text: String): View? = when {
        view is TextView && view.text?.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
