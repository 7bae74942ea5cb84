package bottombar

import androidx.annotation.DrawableRes
import app.screens.Screen

/**
 * An entry of the main screen's bottom bar (MainActivity shows up to four [Tab]s). A tab opens
 * its [screen] through MainPresenter; an internal tab ([isInternal]) is handled by the activity
 * itself by its [name] (e.g. "About").
 */
sealed class BottomBarItem {

    /**
     * By default a tab has no screen, no badge, is not selected and is not internal.
     */
    data class Tab(
        val name: String,
        @DrawableRes val iconRes: Int,
        val screen: Screen? = null,
        /** Unread count shown on the tab; empty hides the badge. */
        val badge: String = "",
        val isSelected: Boolean = false,
        val isInternal: Boolean = false,
    ) : BottomBarItem()
}
