/*
 * Exception that carries three flags, and only cancelable has no default.
 */
package app.errors

class FlaggedException(
    val retryable: Boolean = false,
    val cancelable: Boolean,
    val silent: Boolean = false
): Exception()
