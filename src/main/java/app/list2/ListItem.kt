/*
 * Sealed rows for the item list; each subclass gives a stable id for diffing and a same-type check
 * applied before content equality.
 */
package app.list2

sealed class ListItem {
  abstract fun getStableId(): String
  abstract fun hasSameType(other: ListItem): Boolean

  data class Text(val rawID: String,
                  val text: String,
                  val description: String,
                  val isSelected: Boolean,
                  val tag: Any? = null,
                  val isMale: Boolean? = null,
                  val hasArrow: Boolean = false) : ListItem() {
    /**
     * The class-name prefix keeps rows apart across subclasses: a Text and a Subtitle with rawID
     * "7" get "Text7" and "Subtitle7".
     */
    override fun getStableId() = javaClass.simpleName + rawID
    override fun hasSameType(other: ListItem) = other is Text
  }

  data class Subtitle(val rawID: String, val text: String) : ListItem() {
    override fun getStableId() = javaClass.simpleName + rawID
    override fun hasSameType(other: ListItem) = other is Subtitle
  }
}
