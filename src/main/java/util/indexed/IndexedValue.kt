/*
 * Immutable pair of a position and a value, covariant in T.
 */
package util.indexed

data class IndexedValue<out T>(val index: Int, val value: T)
