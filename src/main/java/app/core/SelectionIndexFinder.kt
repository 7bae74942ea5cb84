/*
 * Finds the first list index matching a name, falling back to zero.
 */
package app.core

class SelectionIndexFinder() {
    fun findSelectedIndex(items: List<String>, selectedName: String): Int {
        val selected = items.indexOfFirst { selectedName == it }
        return if (selected != -1) selected else 0
    }
}
