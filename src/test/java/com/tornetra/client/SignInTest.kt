package com.tornetra.client

import android.content.Intent
import app.ui.binding.AuthorizationBinding
import com.tornetra.client.feature.authorization.view.AuthorizationActivity
import com.tornetra.client.feature.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.LooperMode
import stubs.server.ReplacementServer

/** Sign in with school, login and password on the sign-in screen, against the replacement server. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class SignInTest {
    private lateinit var server: ReplacementServer

    @Before
    fun startServer() {
        server = StartRunner.startServer()
    }

    @After
    fun stopServer() = server.shutdown()

    private fun signIn(login: String, password: String): AuthorizationActivity {
        val app = RuntimeEnvironment.getApplication()
        val activity = StartRunner.launch(Intent(app, AuthorizationActivity::class.java)) as AuthorizationActivity
        val binding = activity.viewBinding as AuthorizationBinding
        binding.schoolField.setText("school1")
        binding.loginField.setText(login)
        binding.passwordField.setText(password)
        binding.login.performClick()
        StartRunner.idle()
        Thread.getAllStackTraces().forEach { (t, st) -> if (st.any { it.className.contains("tornetra") || it.className.startsWith("app.") }) { println("DEBUG thread " + t.name); st.take(25).forEach { println("   " + it) } } }
        return activity
    }

    @Test
    fun rightPasswordOpensTheMainScreenOnTheDiary() {
        val activity = signIn("parent", "parent123")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = StartRunner.launch(next!!)
        assertTrue(StartRunner.texts(main.window.decorView).contains(main.getString(R.string.diary)))
    }

    @Test
    fun wrongPasswordStaysOnTheSignInScreen() {
        val activity = signIn("parent", "wrong")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
