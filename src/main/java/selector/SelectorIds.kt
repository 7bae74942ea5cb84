package selector

/**
 * Reads the ids of selector rows, built as "<selector type name>,<item id>" (e.g.
 * "ThemeImageSelector,Night"); a bare type name is read as the type alone.
 */
object SelectorIds {

    /**
     * Throws IllegalArgumentException when the text before the first comma is no SelectorType
     * name.
     */
    fun typeOf(id: String): SelectorItem.SelectorType =
        SelectorItem.SelectorType.valueOf(id.substringBefore(','))

    fun idOf(id: String): String = id.substringAfter(',')
}
