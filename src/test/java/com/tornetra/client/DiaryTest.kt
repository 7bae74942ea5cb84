package com.tornetra.client

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ActivityMainBinding
import app.ui.binding.CalendarItemBinding
import app.ui.binding.DiaryBinding
import com.tornetra.client.feature.diary.view.DiaryFragment
import com.tornetra.client.feature.main.view.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubs.server.ReplacementServer

@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class DiaryTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = StartRunner.startServer()
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun explore() {
        val main = StartRunner.mainScreen() as MainActivity
        println("DIARY: " + StartRunner.texts(main.window.decorView))
        val diary = main.supportFragmentManager.fragments.filterIsInstance<DiaryFragment>().first()
        val calendar = diary.binding.diaryRecycler
        println("CAL: w=${calendar.width} h=${calendar.height} children=${calendar.childCount}")
        val page = (0 until calendar.childCount).map { calendar.getChildAt(it) }.first { it.left >= 0 && it.left < it.width }
        val pageBinding = CalendarItemBinding.bind(page)
        val row = listOf(pageBinding.calendarItemWeek1, pageBinding.calendarItemWeek2, pageBinding.calendarItemWeek3,
            pageBinding.calendarItemWeek4, pageBinding.calendarItemWeek5, pageBinding.calendarItemWeek6)
            .first { it.root.visibility == View.VISIBLE }
        row.monday.rootLayout.performClick()
        StartRunner.idle()
        println("MONDAY: " + StartRunner.texts(main.window.decorView))
        (main.viewBinding as ActivityMainBinding).layoutTab1.performClick()
        StartRunner.idle()
        println("SCHED: " + StartRunner.texts(main.window.decorView))
    }
}
