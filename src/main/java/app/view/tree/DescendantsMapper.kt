package app.view.tree

import android.view.View
import android.view.ViewGroup

/**
 *
 * Maps a [View] to an [Iterator] over its children, or to null when the
 * [View] is not a [ViewGroup].
 *
 */
object DescendantsMapper : (View) -> Iterator<View>? {

  /**
   * A null result marks a leaf, so tree walks stop descending at plain views.
   */
  override fun invoke(value: View): Iterator<View>? {
    return if (value is ViewGroup) value.children.iterator() else null
  }

}
