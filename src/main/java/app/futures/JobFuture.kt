/*
 * Adapts a coroutine Job to a ListenableFuture: callers supply the value through setResult, and
 * the job's completion mirrors cancellation or failure onto the delegated SettableFuture.
 */
package app.futures

import java.util.concurrent.CancellationException
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.Job
import androidx.work.impl.utils.futures.SettableFuture

/**
 * Wrapper of [ListenableFuture] that hold reference to [job] that backs this future
 */
class JobFuture(private val job: Job, private val underlying: SettableFuture<Any?> = SettableFuture.create()) : ListenableFuture<Any?> by underlying {
    init {
        job.invokeOnCompletion {
            when (it) {
                null -> {
                    // A normal completion needs setResult to have run first; otherwise require
                    // throws IllegalArgumentException inside the completion handler.
                    require(underlying.isDone)
                }
                is CancellationException -> {
                    underlying.cancel(true)
                }
                else -> {
                    // Reports the exception's cause when it has one, otherwise the exception
                    // itself.
                    underlying.setException(it.cause ?: it)
                }
            }
        }
    }

    fun setResult(o: Any?) {
        underlying.set(o)
    }
}
