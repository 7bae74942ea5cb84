/*
 * Closed hierarchy for menu rows: a concrete item carrying text, icon, description, badge text and
 * an optional navigation target with three false-by-default flags, plus abstract group and divider
 * types that each expose an optional label.
 */
package app.model

import app.screens.Screen as NavigationItem

sealed class MenuModel {

    data class MenuItem(
        val ID: String,
        val text: String,
        val icon: Int,
        val contentDescription: String,
        val bubbleText: String,
        val navigationItem: NavigationItem?,
        val isSelected: Boolean = false,
        val specialBehavior: Boolean = false,
        val customIcon: Boolean = false
    ) : MenuModel()

    abstract class MenuGroup : MenuModel() {
        abstract val text: String?
    }
    abstract class MenuDivider : MenuModel() {
        abstract val text: String?
    }
}
