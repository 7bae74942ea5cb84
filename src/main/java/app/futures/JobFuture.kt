package app.futures

import java.util.concurrent.CancellationException
import ld.a_2
import pi.t1_2
import q2.c_2

/**
 * Wrapper of [a_2] that hold reference to [job] that backs this future
 */
class JobFuture(private val job: t1_2, private val underlying: c_2<Any?> = c_2.s()) : a_2<Any?> by underlying {
    /**
     * The outcome is handled in one place: a null outcome means normal completion, a cancellation
     * cancels the wrapper, and any other failure is forwarded.
     */
    init {
        job.W {
            when (it) {
                null -> {
                    // Normal completion must come after setResult; if no result was set, require
                    // throws IllegalArgumentException.
                    require(underlying.isDone)
                }
                is CancellationException -> {
                    underlying.cancel(true)
                }
                else -> {
                    // One level of wrapping is removed; a throwable with no cause is forwarded as
                    // is.
                    underlying.p(it.cause ?: it)
                }
            }
        }
    }

    fun setResult(o: Any?) {
        underlying.o(o)
    }
}
