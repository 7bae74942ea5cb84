/*
 * Extension helpers that expose a ViewGroup's children by index, as a lazy Sequence and through a
 * removable iterator, plus a sequence over all descendants built on TreeIterator with
 * DescendantsMapper.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

operator fun ViewGroup.get(index: Int): View {
  // getChildAt yields null when out of range, turned here into an exception naming index and size.
  return getChildAt(index) ?: throw IndexOutOfBoundsException("Index: $index, Size: $childCount")
}

val ViewGroup.children: Sequence<View>
  get() {
    return object : Sequence<View> {
      override fun iterator() = childIterator()
    }
  }

val ViewGroup.allDescendants: Sequence<View>
  get() {
    return object : Sequence<View> {
      override fun iterator(): Iterator<View> {
        return TreeIterator(children.iterator(), DescendantsMapper)
      }
    }
  }

/**
 *
 * An [Iterator] over the child [Views][View] of a [ViewGroup].
 *
 * @receiver The [ViewGroup] whose child [Views][View] will be iterated.
 *
 */
fun ViewGroup.childIterator() : Iterator<View> {
  return object : MutableIterator<View> {
    var position = 0
    override fun next(): View {
      return getChildAt(position++) ?: throw IndexOutOfBoundsException()
    }
    override fun hasNext() = position < childCount
    /**
     * Stepping position back first removes the child last returned by next, so the following
     * child, shifted down, comes next.
     */
    override fun remove() = removeViewAt(--position)
  }
}
