package app.screens

/**
 * The sections of the main screen (drawer and bottom bar). [Titled] sections are matched by the
 * drawer title that MainActivity receives in POST_SELECTED_ITEM_TITLE.
 */
sealed class Screen {
    object Main : Screen()
    object Diary : Screen()
    object Messages : Screen()
    object Marks : Screen()
    object Schedule : Screen()
    object Homework : Screen()
    object Updates : Screen()
    object Settings : Screen()
    object Announcements : Screen()

    /**
     * Open so [Link] can carry a title too. A plain Titled is told apart only by its title.
     */
    open class Titled(val title: String) : Screen()

    /** A school-portal web section opened by its address. */
    class Link(val url: String, title: String) : Titled(title)
}
