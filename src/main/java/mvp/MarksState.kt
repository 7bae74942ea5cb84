package mvp

/**
 * A screen with a week (or period) picker: it is handed the list of weeks and which one to show.
 */
interface MarksState {

    /**
     * weeks and fullWeeks run in the same order, and both indexes point into them.
     */
    fun showWeeksInfo(weeksInfo: WeeksInfo)

    /**
     * [weeks] are the texts the picker shows, [fullWeeks] the full names or date ranges of the same
     * weeks, in the same order. [selectedIndex] is the stored choice and [currentIndex] the week to
     * show now; without one it is the selected week.
     */
    data class WeeksInfo(
        val weeks: List<String>,
        val fullWeeks: List<String>,
        val selectedIndex: Int,
        val currentIndex: Int = selectedIndex
    )
}
