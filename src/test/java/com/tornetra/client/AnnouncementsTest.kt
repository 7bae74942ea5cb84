/*
 * Exercises the announcements screen under Robolectric against the data of the server the base
 * class holds. It opens the screen through the drawer and checks the titles, the opened
 * announcement's title and web body, and the file sheet. On the sheet it tests copying the link,
 * opening a link or file in a browser, and downloading a file. Each test reaches an announcement
 * by tapping the first list row and then launching the activity that tap asked to start.
 */
package com.tornetra.client

import android.content.ClipboardManager
import android.content.ContentUris
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.BatteryManager
import android.provider.MediaStore
import android.view.View
import androidx.startup.InitializationProvider
import com.tornetra.client.common.bottomsheet.FileBottomSheetDialog
import com.tornetra.client.model.FileViewModel
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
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
        // Both titles only need to appear somewhere among the screen's texts; their order is not
        // checked.
        assertTrue(StartRunner.texts(announcements.window.decorView).containsAll(listOf("Школьная олимпиада", "Родительское собрание")))

        click(rows(list(announcements.window.decorView, R.id.recyclerAnnouncements)).first())
        val info = StartRunner.launch(started(announcements)!!)
        assertTrue(StartRunner.texts(info.window.decorView).contains("Школьная олимпиада"))
        // The body is looked for in the web content, not among the view texts.
        assertTrue(MessagingSteps.webContent(info)!!.contains("Открыта запись на школьный этап олимпиады."))
    }

    @Test
    fun attachmentsSheetCopiesTheFilesLink() {
        val announcements = MessagingSteps.fromDrawer(5)
        click(rows(list(announcements.window.decorView, R.id.recyclerAnnouncements)).first())
        val info = StartRunner.launch(started(announcements)!!)
        // Tapping the first file row opens the file sheet, which is looked up below by its
        // fragment tag.
        click(rows(list(info.window.decorView, R.id.recyclerFiles)).first())

        val sheet = (info as FragmentActivity).supportFragmentManager.findFragmentByTag("FileBottomSheetDialog") as DialogFragment
        assertTrue(StartRunner.texts(sheet.requireView()).contains(info.getString(R.string.file_sheet_download)))
        click(sheet.requireView().findViewById(R.id.copy_url_button))
        val clipboard = info.getSystemService(ClipboardManager::class.java)
        // The copied link must end in the file's server path with its name encoded. URLEncoder
        // turns spaces into "+", so these are swapped for "%20", the form a URL path uses.
        assertTrue(clipboard.primaryClip!!.getItemAt(0).text.endsWith("/files/f2/" + URLEncoder.encode("Положение об олимпиаде.txt", "UTF-8").replace("+", "%20")))
    }

    @Test
    fun itsLinkAndItsFileOpenInTheBrowser() {
        val announcements = MessagingSteps.fromDrawer(5)
        StartRunner.addBrowser(announcements)
        click(rows(list(announcements.window.decorView, R.id.recyclerAnnouncements)).first())
        val info = StartRunner.launch(started(announcements)!!) as FragmentActivity
        // Pulls started activities one at a time until the first ACTION_VIEW intent and returns
        // its data. Skipped intents are consumed, and if the queue runs out first, first() throws
        // and the test fails.
        val opened = { generateSequence { shadowOf(info).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }.dataString!! }
        // Taps the row with the given text, then the sheet's open button, and reads the view
        // intent this produces. The second call carries on in the same started-activity queue
        // after the first.
        val openInBrowser = { row: String ->
            StartRunner.tap(info.window.decorView, row)
            val sheet = info.supportFragmentManager.findFragmentByTag("FileBottomSheetDialog") as DialogFragment
            click(sheet.requireView().findViewById(R.id.open_button))
            opened()
        }
        // A link row opens its address, and a file row opens the file's server path.
        assertTrue(openInBrowser("Сайт олимпиады").endsWith("pages/olympiad"))
        assertTrue(openInBrowser("Положение об олимпиаде.txt").contains("/files/f2/"))
    }

    @Test
    fun downloadSavesTheServersBytesAndAMissingFileShowsTheError() {
        // The downloads provider is registered under the MediaStore authority, so the saved file
        // can be read back through it below.
        val downloads = Robolectric.setupContentProvider(DownloadsProvider::class.java, MediaStore.AUTHORITY)
        // The manifest's start-up provider starts WorkManager, as the phone does when the app starts in its own process.
        RuntimeEnvironment.getApplication().applicationInfo.processName = android.app.Application.getProcessName()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.tornetra.client.androidx-startup")
        // The device's network is up and its battery full: the download waits on both.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        RuntimeEnvironment.getApplication().sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 100).putExtra(BatteryManager.EXTRA_SCALE, 100)
            .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL))
        val announcements = MessagingSteps.fromDrawer(5)
        click(rows(list(announcements.window.decorView, R.id.recyclerAnnouncements)).first())
        val info = StartRunner.launch(started(announcements)!!) as FragmentActivity
        click(rows(list(info.window.decorView, R.id.recyclerFiles)).first())
        val sheet = info.supportFragmentManager.findFragmentByTag("FileBottomSheetDialog") as DialogFragment
        click(sheet.requireView().findViewById(R.id.download_button))
        // The download is looked for as row 1 of the Downloads collection in this provider.
        val saved = downloads.file(ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, 1))
        // Idles only while the file is still empty, for at most 20 rounds, so the loop stops
        // waiting once bytes arrive.
        repeat(20) { if (saved.length() == 0L) StartRunner.idle() }
        // The saved text must equal the server's text for file f2.
        assertEquals(server.data.files.first { it.id == "f2" }.text, saved.readText())

        // Builds a sheet for a file path the server has no file for and shows it under the same
        // tag as the others.
        val missing = FileBottomSheetDialog.newInstance(info, FileViewModel("Нет.txt", server.url + "files/none/Нет.txt", "text/plain"))
        missing.show(info.supportFragmentManager, "FileBottomSheetDialog")
        StartRunner.idle()
        missing.requireView().findViewById<View>(R.id.download_button).performClick()
        // The error text must appear within the 100 steps passed to shows.
        assertTrue(StartRunner.shows(info, info.getString(R.string.file_dialog_error_message), steps = 100))
    }
}
