/*
 * Wraps an iterator and numbers its elements from zero as they are returned.
 */
package util.indexed

class IndexingIterator<out T>(private val iterator: Iterator<T>) : Iterator<IndexedValue<T>> {
    private var index = 0
    override fun hasNext(): Boolean = iterator.hasNext()
    override fun next(): IndexedValue<T> {
        // The check runs before the wrapped next(), so no source element is consumed on overflow.
        val current = index++
        // the counter turns negative once it passes Int.MAX_VALUE
        if (current < 0) throw ArithmeticException("Index overflow has happened.")
        return IndexedValue(current, iterator.next())
    }
}
