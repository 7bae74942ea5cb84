/*
 * Turns Cicerone forward and replace commands into either an activity start or a fragment swap in
 * one container. resolveIntent prefers the subclass's createActivityIntent and falls back to an
 * ActivityScreen's own intent; only when no intent results is a FragmentScreen committed, with
 * localStackCopy kept the same length as the fragment back stack.
 */
package app.navigation3

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Replace
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.ActivityScreen
import com.github.terrakok.cicerone.androidx.AppNavigator
import com.github.terrakok.cicerone.androidx.FragmentScreen

/**
 * Базовый навигатор-адаптер: описывает, как превратить [Screen] в [Intent] или [Fragment].
 */
abstract class ScreenNavigator(
    activity: FragmentActivity,
    containerId: Int
) : AppNavigator(
    activity,
    containerId
) {

    abstract fun createActivityIntent(screen: Screen): Intent?

    abstract fun createFragment(screen: Screen): Fragment?

    override fun forward(command: Forward) {
        val screen = command.screen
        // This intent only picks the branch; startActivityScreen resolves it again, so intent
        // creation runs twice per command.
        val intent = resolveIntent(screen)

        if (intent != null) {
            startActivityScreen(screen)
        } else if (screen is FragmentScreen) {
            // A null fragment drops the command without touching the back stack.
            val fragment = createFragment(screen) ?: return

            val transaction = fragmentManager.beginTransaction()
            setupFragmentTransaction(
                screen,
                transaction,
                fragmentManager.findFragmentById(containerId),
                fragment
            )
            transaction.replace(containerId, fragment)
                .addToBackStack(screen.screenKey)
                .commit()
            // Mirrors the named entry just added; replace relies on the size of this list.
            this.localStackCopy.add(screen.screenKey)
        }
    }

    override fun replace(command: Replace) {
        val screen = command.screen
        val intent = resolveIntent(screen)

        if (intent != null) {
            startActivityScreen(screen)
        } else if (screen is FragmentScreen) {
            val fragment = createFragment(screen) ?: return

            // When entries exist, replace keeps the stack depth: for [A, B], replacing with C pops
            // B and pushes C, giving [A, C]. popBackStack is queued before the new commit, so the
            // two run in that order.
            if (this.localStackCopy.size > 0) {
                fragmentManager.popBackStack()
                this.localStackCopy.removeAt(this.localStackCopy.lastIndex)

                val transaction = fragmentManager.beginTransaction()
                setupFragmentTransaction(
                    screen,
                    transaction,
                    fragmentManager.findFragmentById(containerId),
                    fragment
                )
                transaction.replace(containerId, fragment)
                    .addToBackStack(screen.screenKey)
                    .commit()
                this.localStackCopy.add(screen.screenKey)
            } else {
                val transaction = fragmentManager.beginTransaction()
                setupFragmentTransaction(
                    screen,
                    transaction,
                    fragmentManager.findFragmentById(containerId),
                    fragment
                )
                // On an empty stack no entry is added, so localStackCopy stays empty and Back has
                // no fragment to return to.
                transaction.replace(containerId, fragment).commit()
            }
        }
    }

    fun startActivityScreen(screen: Screen?) {
        val activityIntent = resolveIntent(screen)
        // resolveActivity returns null when no installed component handles the intent; in that
        // case only an ActivityScreen triggers unexistingActivity, and other screens do nothing.
        if (activityIntent != null && activityIntent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(activityIntent, null)
        } else if (screen is ActivityScreen && activityIntent != null) {
            unexistingActivity(screen, activityIntent)
        }
    }

    fun resolveIntent(screen: Screen?): Intent? {
        // Throws NullPointerException for a null screen because of the non-null assertion.
        var intent = createActivityIntent(
            (screen)!!
        )
        if (intent == null) {
            intent = if (screen is ActivityScreen) (screen as ActivityScreen?)!!
                .createIntent(activity) else null
        }
        return intent
    }
}
