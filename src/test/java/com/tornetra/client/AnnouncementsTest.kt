package com.tornetra.client

import com.tornetra.client.MessagingSteps.click
import com.tornetra.client.MessagingSteps.list
import com.tornetra.client.MessagingSteps.rows
import com.tornetra.client.MessagingSteps.started
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import stubs.server.ReplacementServer

/** Announcements: the list and reading one. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AnnouncementsTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = StartRunner.startServer()
    }

    @After
    fun stopServer() = server.shutdown()

    @Test
    fun listShowsTheServersAnnouncementsAndOpeningOneShowsIt() {
        val announcements = MessagingSteps.fromDrawer(5)
        assertTrue(StartRunner.texts(announcements.window.decorView).containsAll(listOf("Школьная олимпиада", "Родительское собрание")))

        click(rows(list(announcements.window.decorView, R.id.recyclerAnnouncements)).first())
        val info = StartRunner.launch(started(announcements)!!)
        val texts = StartRunner.texts(info.window.decorView)
        println("EXPLORE info=$texts web=${MessagingSteps.webContent(info)}")
        assertTrue(texts.contains("Школьная олимпиада"))
        assertTrue(MessagingSteps.webContent(info)!!.contains("Открыта запись на школьный этап олимпиады."))
        val files = list(info.window.decorView, R.id.recyclerFiles)
        println("EXPLORE files=${rows(files).map { StartRunner.texts(it) }}")
        click(rows(files).first())
        val sheet = (info as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag("FileBottomSheetDialog") as androidx.fragment.app.DialogFragment?
        println("EXPLORE sheet=${sheet?.view?.let { StartRunner.texts(it) }}")
    }
}
