/*
 * Drives a web section from the main screen's drawer. The section's WebView must load a URL ending
 * in the student's id, and the page its own client serves must name that student. The page's first
 * link, passed to the download listener, must open the file sheet. After the other child is chosen
 * under "More", the reopened section must load that child's URL. openSection finds the one section
 * fragment and its web view. page gets the HTML by calling the client's shouldInterceptRequest
 * directly.
 */
package com.tornetra.client

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.ui.binding.ActivityMainBinding
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.seldeZa.view.ExtraMenuItemFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** The school portal's web sections in the drawer: a section's page per student, and its file link. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class ExtraMenuTest : ServerTest() {
    private fun openSection(main: MainActivity, title: String): Pair<ExtraMenuItemFragment, WebView> {
        StartRunner.openFromDrawer(main, title)
        // single() fails the test if no section fragment, or more than one, is attached at the
        // moment this runs.
        val section = main.supportFragmentManager.fragments.filterIsInstance<ExtraMenuItemFragment>().single()
        return section to StartRunner.views(section.requireView()).first { it is WebView } as WebView
    }

    /** The page as the web engine fetches it, through the section's own client. */
    private fun page(web: WebView, url: String): String {
        // The request is built by hand as a top-level GET with no headers and no redirect, which
        // is the form a page load takes.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // The !! fails the test if the client returns null, that is, if it declines to serve the
        // page itself.
        val response = shadowOf(web).webViewClient.shouldInterceptRequest(web, request)!!
        assertEquals("text/html", response.mimeType)
        return response.data.reader().readText()
    }

    @Test
    fun aSectionShowsTheStudentsPageFollowsTheChosenChildAndOpensItsFile() {
        val main = StartRunner.mainScreen() as MainActivity
        val (section, web) = openSection(main, "School meals")
        val url = shadowOf(web).lastLoadedUrl
        assertTrue(url, url.endsWith("/extra/meals/u.101"))
        val html = page(web, url)
        assertTrue(html.contains("Иванов Пётр Андреевич"))

        // The first href in the served HTML is taken as the section's file link.
        val file = Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1]
        // Passing the link to the download listener as a text/plain file acts as the user's tap on
        // it. idle then lets the posted work run before the sheet is looked up by its tag.
        shadowOf(web).downloadListener.onDownloadStart(file, "", "", "text/plain", 0)
        StartRunner.idle()
        assertNotNull(section.childFragmentManager.findFragmentByTag("FileBottomSheetDialog"))

        (main.viewBinding as ActivityMainBinding).layoutTab3.performClick()
        StartRunner.idle()
        // The school row under "More" opens a dialog listing the children. Picking the second
        // child must move the section from u.101 to u.102.
        StartRunner.tap(main.window.decorView, "Школа №1 (Москва)")
        StartRunner.tap(StartRunner.dialogs(main).last(), "Иванова Анна Андреевна")
        val (_, other) = openSection(main, "School meals")
        assertEquals(true, shadowOf(other).lastLoadedUrl.endsWith("/extra/meals/u.102"))
    }
}
