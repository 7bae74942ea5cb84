/*
 * Maps main-module screens to activity intents for a ScreenNavigator; fragment screens are never
 * created, and activity screens not listed here fall back to their own createIntent.
 */
package app.navigation2

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.navigation3.Gosuslugi
import app.navigation3.MainScreen
import app.navigation3.OpenUriChooserAction
import app.navigation3.ScreenNavigator
import app.navigation3.SchoolsAction
import com.tornetra.client.feature.main.view.MainActivity
import com.tornetra.client.feature.schools.view.SchoolsActivity
import com.github.terrakok.cicerone.Screen

/**
 * Навигация в основном модуле приложения.
 *
 * @param activity [FragmentActivity]
 * @param containerId id контейнера фрагментов
 */
class MainNavigator(
    activity: FragmentActivity,
    containerId: Int
) : ScreenNavigator(
    activity,
    containerId
) {

    override fun createActivityIntent(screen: Screen) = when (screen) {
        is MainScreen -> {
            // Builds a bare intent, so the extras that MainScreen adds in its own createIntent are
            // not attached on this route.
            Intent(activity, MainActivity::class.java)
                .apply {
                    // NEW_TASK together with CLEAR_TASK drops the current task, so the main
                    // activity becomes its root.
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                }
        }

        is SchoolsAction -> {
            Intent(activity, SchoolsActivity::class.java)
        }

        is Gosuslugi -> {
            // Delegates to the screen so that its clear-cookie flag extra is included.
            screen.createIntent(activity)
        }

        is OpenUriChooserAction -> {
            screen.createIntent(activity)
        }

        else -> null
    }

    override fun createFragment(screen: Screen) = null
}
