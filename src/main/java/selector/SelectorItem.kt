package selector

import androidx.annotation.DrawableRes

/**
 * Rows of [SelectorAdapter]: section titles, image selectors holding their [Image] choices, and
 * comments under a section.
 */
sealed class SelectorItem {

    /** The selectors a configuration sheet offers; ids of their rows start with the type name. */
    enum class SelectorType {
        /**
         * Renaming a constant changes the row ids built from it, and SelectorIds.typeOf then fails
         * on ids made with the old name.
         */
        ThemeImageSelector,
        LauncherIconImageSelector
    }

    data class Title(
        val selectorId: String,
        val title: String
    ) : SelectorItem()

    /** A row of [images], of which the user picks one. */
    data class ImageSelector(
        val id: String,
        val images: List<Image>
    ) : SelectorItem()

    /** One choice of an [ImageSelector]; [id] is "<selector type name>,<choice id>". */
    data class Image(
        val id: String,
        val name: String,
        @DrawableRes val imageRes: Int,
        val isSelected: Boolean
    ) : SelectorItem()

    data class Comment(
        val id: String,
        val comment: String
    ) : SelectorItem()
}
