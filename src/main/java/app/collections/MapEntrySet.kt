package app.collections

public abstract class MapEntrySet<E : Map.Entry<*, *>> : AbstractMutableSet<E>() {

    /**
     * Subclasses supply the membership test; contains is final and always delegates here.
     */
    abstract fun containsEntryImpl(element: E): Boolean

    /**
     * Checks for the presence of a given entry in this set.
     **/
    final override fun contains(element: E): Boolean {
        return containsEntryImpl(element)
    }

    /**
     * Removes a given entry from this set.
     */
    abstract override fun remove(element: E): Boolean
}
