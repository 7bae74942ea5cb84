/*
 * Wraps a cause with a handled flag kept as an int and updated through one shared
 * AtomicIntegerFieldUpdater, which avoids an atomic object per instance.
 */
package coroutines

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater

internal open class ThrowableHolder(
    @JvmField val cause: Throwable,
    handled: Boolean = false
) {
    // Accessed only through [updater], which looks this field up by name.
    @Volatile
    private var `_handled$volatile` = if (handled) 1 else 0

    val isHandled: Boolean get() = updater.get(this) != 0
    /**
     * Only the first caller to change 0 to 1 gets true.
     */
    fun markHandled() = updater.compareAndSet(this, 0, 1)

    override fun toString(): String = "${this::class.java.simpleName}[$cause]"

    companion object {
        private val updater = AtomicIntegerFieldUpdater.newUpdater<ThrowableHolder>(ThrowableHolder::class.java, "_handled\$volatile")
    }
}
