package screens

import app.navigation3.BaseFragmentScreen

/** The main screen's sections, shown as fragments by app.main.MainNavigator. */
object DiaryScreen : BaseFragmentScreen()

/**
 * These are objects, so each section has one shared screen instance; only LinkScreen carries data.
 */
object MarksScreen : BaseFragmentScreen()

object ScheduleScreen : BaseFragmentScreen()

/** Homework is shown on the diary pages. */
object HomeworkScreen : BaseFragmentScreen()

object UpdatesScreen : BaseFragmentScreen()

/** The "More" menu: settings and info. */
object SettingsScreen : BaseFragmentScreen()

/** A school-portal web section. */
data class LinkScreen(val url: String, val title: String) : BaseFragmentScreen()
