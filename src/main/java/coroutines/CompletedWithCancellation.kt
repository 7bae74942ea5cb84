/*
 * Pairs a result with a callback that is invoked with a cancellation cause.
 */
package coroutines

internal data class CompletedWithCancellation(
    @JvmField val result: Any?,
    @JvmField val onCancellation: (cause: Throwable) -> Unit
)
