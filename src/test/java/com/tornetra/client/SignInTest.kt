package com.tornetra.client

import com.tornetra.client.feature.main.view.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    @Test
    fun rightPasswordOpensTheMainScreenOnTheDiary() {
        val activity = StartRunner.signIn("parent", "parent123")
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next?.component?.className)
        val main = StartRunner.launch(next!!)
        assertTrue(StartRunner.texts(main.window.decorView).contains(main.getString(R.string.diary)))
    }

    @Test
    fun wrongPasswordStaysOnTheSignInScreen() {
        val activity = StartRunner.signIn("parent", "wrong")
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
