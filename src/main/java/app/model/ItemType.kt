package app.model

/**
 * Kind of a receivers list row: a group, a subgroup inside it, or a user.
 */
enum class ItemType {
    /**
     * The view type is the ordinal, so reordering constants changes the adapter's view types.
     */
    GROUP,
    SUBGROUP,
    USER;

    /** The adapter view type of rows of this kind. */
    fun getViewType(): Int = ordinal
}
