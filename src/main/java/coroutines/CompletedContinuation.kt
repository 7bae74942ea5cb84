/*
 * Immutable snapshot of a continuation's result plus the handlers to run on cancellation; a
 * non-null cancelCause marks it cancelled.
 */
package coroutines

internal data class CompletedContinuation(
    @JvmField val result: Any?,
    @JvmField val cancelHandler: MenuItemBinding? = null,
    @JvmField val onCancellation: ((cause: Throwable) -> Unit)? = null,
    @JvmField val idempotentResume: Any? = null,
    @JvmField val cancelCause: Throwable? = null
) {
    /**
     * Returns `true` when this [CompletedContinuation] is in the cancelled state.
     */
    val isCancelled: Boolean get() = cancelCause != null

    /**
     * Calls the cancel handler before onCancellation and skips whichever is null; both get the
     * same cause.
     */
    fun invokeHandlers(cont: Cancellable, cause: Throwable) {
        cancelHandler?.let { cont.callCancelHandler(it, cause) }
        onCancellation?.let { cont.callOnCancellation(it, cause) }
    }
}
