package app.diary.data

/**
 * The extra sections of the menu, in the server's order.
 */
data class ExtraItemsMenu(val extraSectionItems: List<ExtraSectionItem>)
