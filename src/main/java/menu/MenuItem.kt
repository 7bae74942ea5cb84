package menu

/**
 * A main menu entry: the screen it opens, or a link with its title.
 */
sealed class MenuItem {
    object Diary : MenuItem()
    object Messages : MenuItem()
    object Marks : MenuItem()
    object Schedule : MenuItem()
    object Homework : MenuItem()
    object Updates : MenuItem()
    object Settings : MenuItem()
    /**
     * A data class, so two links with the same url and title are equal.
     */
    data class Link(val url: String, val title: String) : MenuItem()
}
