package ui.adapter

/**
 * Rows of [ItemsAdapter].
 */
sealed class ListItem {

    /**
     * A case of a check list: [rawId] is the case id, [checked] its current state.
     */
    data class CaseItem(
        val rawId: String,
        val title: String,
        val checked: Boolean
    ) : ListItem()
}
