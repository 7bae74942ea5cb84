/*
 * Maps Cicerone screens to new fragments for the main container and never builds an activity
 * intent here. Diary and Homework screens share DiaryFragment, and Updates and SuccessMarker share
 * UpdatesFragment. Link and extra-menu screens both open ExtraMenuItemFragment with their own
 * title and URL.
 */
package app.main

import android.content.Intent
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation3.ExtraMenuItem
import app.navigation3.ScreenNavigator
import app.navigation3.SuccessMarker
import com.github.terrakok.cicerone.Screen
import com.tornetra.client.feature.diary.view.DiaryFragment
import com.tornetra.client.feature.marks.view.MarksFragment
import com.tornetra.client.feature.more.view.MoreFragment
import com.tornetra.client.feature.schedule.view.ScheduleFragment
import com.tornetra.client.feature.seldeZa.view.ExtraMenuItemFragment
import com.tornetra.client.feature.updates.view.UpdatesFragment
import screens.DiaryScreen
import screens.HomeworkScreen
import screens.LinkScreen
import screens.MarksScreen
import screens.ScheduleScreen
import screens.SettingsScreen
import screens.UpdatesScreen

/**
 * The main screen's navigator: its sections are fragments in the container; activity screens
 * (messages, announcements, sign-in, ...) start with their own intents.
 */
class MainNavigator(activity: FragmentActivity, containerId: Int) : ScreenNavigator(activity, containerId) {

    /**
     * Returns null for every screen, so no screen gets an activity intent from this navigator.
     */
    override fun createActivityIntent(screen: Screen): Intent? = null

    /**
     * Each call builds a fresh fragment, and any unlisted screen yields null. LinkScreen always
     * passes false as the last argument, while ExtraMenuItem passes its own showStudents flag. So
     * for the same URL, only a menu item can open the fragment with students shown.
     */
    override fun createFragment(screen: Screen): Fragment? = when (screen) {
        is DiaryScreen, is HomeworkScreen -> DiaryFragment()
        is MarksScreen -> MarksFragment()
        is ScheduleScreen -> ScheduleFragment()
        // A tapped update notification (BaseNotificationPresenter) opens the updates.
        is UpdatesScreen, is SuccessMarker -> UpdatesFragment()
        is SettingsScreen -> MoreFragment()
        is LinkScreen -> ExtraMenuItemFragment.newInstance(screen.title, screen.url, false)
        is ExtraMenuItem -> ExtraMenuItemFragment.newInstance(screen.menuTitle, screen.url, screen.showStudents)
        else -> null
    }
}
