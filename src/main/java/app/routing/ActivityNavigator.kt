package app.routing

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.navigation3.AuthorizationScreen
import app.navigation3.ScreenNavigator
import com.github.terrakok.cicerone.Screen

/**
 * Navigator of the school search: the chosen school leads back to the sign-in screen.
 */
class ActivityNavigator(
    activity: FragmentActivity,
    containerId: Int
) : ScreenNavigator(activity, containerId) {

    /**
     * Only the sign-in screen gets an intent; any other screen yields null.
     */
    override fun createActivityIntent(screen: Screen): Intent? = when (screen) {
        is AuthorizationScreen -> screen.createIntent(activity)
        else -> null
    }

    /** Every screen here is an activity. */
    override fun createFragment(screen: Screen) = null
}
