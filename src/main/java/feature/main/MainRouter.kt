/*
 * Navigator that builds no fragments, so each screen must map to an activity. MainScreen starts
 * MainActivity in a new task that clears the existing one, so earlier activities are no longer on
 * the back stack.
 */
package feature.main

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.Screen
import app.navigation3.MainScreen
import app.navigation3.ScreenNavigator
import com.tornetra.client.feature.main.view.MainActivity

class MainRouter(activity: FragmentActivity, containerId: Int) : ScreenNavigator(activity, containerId)
{

  override fun createFragment(screen: Screen): Fragment? = null

    /**
     * Any screen other than MainScreen yields null.
     */
    override fun createActivityIntent(screen: Screen): Intent? = when (screen)
    {
        is MainScreen -> Intent(activity, MainActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        else -> null
    }

}
