package app.providers

/**
 * Dimensions read from a styled attribute set (a TypedArray): [getDimension] gives the pixel size
 * at an attribute index, 0 when unset; [clear] releases the set once all reads are done.
 */
interface ResourceProvider {

    fun getDimension(index: Int): Int

    /**
     * Call this last; the dimensions cannot be read after the set is released.
     */
    fun clear()
}
