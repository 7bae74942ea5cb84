package com.tornetra.client

import android.content.ClipboardManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.tornetra.client.MessagingSteps.click
import com.tornetra.client.MessagingSteps.list
import com.tornetra.client.MessagingSteps.rows
import com.tornetra.client.MessagingSteps.started
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode
import java.net.URLEncoder

/** Announcements: the list, reading one, and an attachment's sheet. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class AnnouncementsTest : ServerTest() {
    @Test
    fun listShowsTheServersAnnouncementsAndOpeningOneShowsIt() {
        val announcements = MessagingSteps.fromDrawer(5)
        assertTrue(StartRunner.texts(announcements.window.decorView).containsAll(listOf("Школьная олимпиада", "Родительское собрание")))

        click(rows(list(announcements.window.decorView, R.id.recyclerAnnouncements)).first())
        val info = StartRunner.launch(started(announcements)!!)
        assertTrue(StartRunner.texts(info.window.decorView).contains("Школьная олимпиада"))
        assertTrue(MessagingSteps.webContent(info)!!.contains("Открыта запись на школьный этап олимпиады."))
    }

    @Test
    fun attachmentsSheetCopiesTheFilesLink() {
        val announcements = MessagingSteps.fromDrawer(5)
        click(rows(list(announcements.window.decorView, R.id.recyclerAnnouncements)).first())
        val info = StartRunner.launch(started(announcements)!!)
        click(rows(list(info.window.decorView, R.id.recyclerFiles)).first())

        val sheet = (info as FragmentActivity).supportFragmentManager.findFragmentByTag("FileBottomSheetDialog") as DialogFragment
        assertTrue(StartRunner.texts(sheet.requireView()).contains(info.getString(R.string.file_sheet_download)))
        click(sheet.requireView().findViewById(R.id.copy_url_button))
        val clipboard = info.getSystemService(ClipboardManager::class.java)
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("/files/f2/" + URLEncoder.encode("Положение об олимпиаде.txt", "UTF-8").replace("+", "%20")))
    }
}
