/*
 * Pairs a value of any type with an optional Throwable that defaults to null.
 */
package app.diary.data

data class DataWithException<T>(val data: T, val exception: Throwable? = null)
