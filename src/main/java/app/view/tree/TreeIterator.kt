package app.view.tree

/**
 * Depth-first walk over a tree: every item of [rootIterator] is followed by all items below it,
 * where [getChildIterator] gives an item's children (null for a leaf).
 */
class TreeIterator<T>(
  rootIterator: Iterator<T>,
  private val getChildIterator: (T) -> Iterator<T>?
) : Iterator<T> {

  /**
   * Iterators of the levels above the current one, innermost last.
   */
  private val stack = mutableListOf<Iterator<T>>()

  private var iterator: Iterator<T> = rootIterator

  override fun hasNext(): Boolean = iterator.hasNext()

  override fun next(): T {
    val item = iterator.next()
    prepareNextIterator(item)
    return item
  }

  private fun prepareNextIterator(item: T) {
    val childIterator = getChildIterator(item)
    // An empty child iterator counts as a leaf, so the current iterator is never an empty level
    // and hasNext() can ask it alone.
    if (childIterator != null && childIterator.hasNext()) {
      // Descend first; the current level is resumed once the children are done.
      stack.add(iterator)
      iterator = childIterator
    } else {
      // Climbs back past every finished level. Example: roots A, B, where A has child a1, give A,
      // a1, B, and then hasNext() is false.
      while (!iterator.hasNext() && stack.isNotEmpty()) {
        iterator = stack.removeAt(stack.lastIndex)
      }
    }
  }
}
