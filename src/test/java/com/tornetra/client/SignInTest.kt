/*
 * Drives the sign-in flows under Robolectric with a paused main looper. Each test opens the
 * sign-in screen through StartRunner, acts as a user would, and runs the looper with
 * StartRunner.idle so background replies arrive. It then reads the next activity from the screen's
 * shadow and passes that intent back to StartRunner.launch to follow the app to its next screen.
 * The state sign-in path plays the web engine itself: it posts the page's form with OkHttp and
 * reports the redirect target to the WebView's client as a finished page.
 */
package com.tornetra.client

import android.app.Activity
import android.content.Intent
import app.ui.binding.ActivityMainBinding
import android.webkit.WebView
import app.ui.binding.AuthorizationBinding
import com.tornetra.client.feature.authorization.view.AuthorizationActivity
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.schools.view.SchoolsActivity
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode

/** Sign in with school, login and password on the sign-in screen, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInTest : ServerTest() {
    @Test
    fun rightPasswordOpensTheMainScreenOnTheDiary() {
        val activity = StartRunner.signIn("parent", "parent123")
        // nextStartedActivity is null when the screen started nothing, so the assert below then
        // fails showing the expected class name.
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = StartRunner.launch(next!!)
        assertTrue(StartRunner.texts(main.window.decorView).contains(main.getString(R.string.diary)))
    }

    @Test
    fun wrongPasswordStaysOnTheSignInScreen() {
        val activity = StartRunner.signIn("parent", "wrong")
        // A rejected password starts no activity, and the password field still masks its text.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue((activity.viewBinding as AuthorizationBinding).passwordField.transformationMethod is android.text.method.PasswordTransformationMethod)
    }

    private fun signInScreen() =
        StartRunner.launch(Intent(RuntimeEnvironment.getApplication(), AuthorizationActivity::class.java)) as AuthorizationActivity

    @Test
    fun schoolFoundBySearchIsFilledInOnTheSignInScreen() {
        val signIn = signInScreen()
        (signIn.viewBinding as AuthorizationBinding).schoolField.performClick()
        // The click's start of the schools screen is only recorded once the looper has run.
        StartRunner.idle()
        val schools = StartRunner.launch(shadowOf(signIn).nextStartedActivity!!) as SchoolsActivity
        schools.viewBinding.editSearch.setText("Гимназия")
        // Idling lets the search reply arrive and the list lay out, so tap can then find the row
        // by its exact text.
        StartRunner.idle()
        StartRunner.tap(schools.window.decorView, "Гимназия №5")
        val next = shadowOf(schools).nextStartedActivity
        val back = StartRunner.launch(next!!) as AuthorizationActivity
        assertTrue(StartRunner.texts(back.window.decorView).contains("Гимназия №5"))
    }

    /** Signs in on the state sign-in page; the test plays the web engine, which submits the page's form. */
    private fun stateSignIn(login: String, password: String): Activity {
        val signIn = signInScreen()
        (signIn.viewBinding as AuthorizationBinding).loginViaGosuslugi.performClick()
        StartRunner.idle()
        val page = StartRunner.launch(shadowOf(signIn).nextStartedActivity!!)
        val web = StartRunner.views(page.window.decorView).first { it is WebView } as WebView
        // The WebView's last loaded URL is the page's start address; "esia/login" is resolved
        // against it, so it replaces that URL's last path segment.
        val start = shadowOf(web).lastLoadedUrl.toHttpUrl()
        val form = FormBody.Builder().add("login", login).add("password", password).build()
        // Redirects are off so the reply's Location header is read rather than followed; a reply
        // without it throws at !!.
        val landed = OkHttpClient.Builder().followRedirects(false).build()
            .newCall(Request.Builder().url(start.resolve("esia/login")!!).post(form).build()).execute()
            .use { it.header("Location")!! }
        // The activity only finishes sign-in when its client sees a page finish at the redirect
        // target.
        shadowOf(web).webViewClient.onPageFinished(web, landed)
        StartRunner.idle()
        return page
    }

    @Test
    fun stateSignInPageSignsInAndOpensTheMainScreen() {
        val page = stateSignIn("student", "student123")
        // The main screen may be started from the page or through the application context, so both
        // shadows are checked.
        val next = shadowOf(page).nextStartedActivity ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
    }

    @Test
    fun anAccountWithSeveralSchoolsSwitchesSchoolInMore() {
        val page = stateSignIn("multi", "multi123")
        val main = StartRunner.launch(shadowOf(page).nextStartedActivity!!) as MainActivity
        (main.viewBinding as ActivityMainBinding).layoutTab3.performClick()
        StartRunner.idle()
        StartRunner.tap(main.window.decorView, "Школа №1 (Москва)")
        // last() picks the sheet the tap just opened, the most recent dialog found across the
        // fragment tree.
        val sheet = StartRunner.dialogs(main).last()
        StartRunner.tap(sheet, "Гимназия №5")
        assertTrue(StartRunner.texts(main.window.decorView).contains("Гимназия №5 (Казань)"))
    }
}
