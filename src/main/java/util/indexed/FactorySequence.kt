/*
 * Pairs elements with their positions, taking a fresh iterator from the factory on each pass.
 */
package util.indexed

class FactorySequence<T>(
    private val iteratorFactory: () -> Iterator<T>
) : Iterable<IndexedValue<T>> {
    override fun iterator(): Iterator<IndexedValue<T>> = IndexingIterator(iteratorFactory())
}
