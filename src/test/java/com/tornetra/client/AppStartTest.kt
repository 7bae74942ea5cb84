/*
 * Checks what the application does at start. Robolectric builds the TorneTraApp application, and
 * with no saved theme the default night mode follows the system. After the stored theme preference
 * is set to "Night", running onCreate again switches the default to MODE_NIGHT_YES.
 */
package com.tornetra.client

import androidx.appcompat.app.AppCompatDelegate
import com.tornetra.client.app.TorneTraApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun applicationStartsThroughTheDiRootWithTheSystemTheme() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is TorneTraApp)
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun savedNightThemeIsAppliedAtTheNextStart() {
        val app = RuntimeEnvironment.getApplication() as TorneTraApp
        // This key and value are what the start-up reads, and onCreate runs a second time so the
        // new value is picked up.
        app.prefManager.setString("com.tornetra.client.utils.theme.CURRENT_THEME_KEY", "Night")
        app.onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
