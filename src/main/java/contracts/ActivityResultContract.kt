package contracts

import android.content.Context
import android.content.Intent

/**
 * A contract that creates an intent from an input of type [I]
 * and converts the returned result to an output of type [O].
 */
public abstract class ActivityResultContract<I, O> {

    /**
     * Creates an intent from context and input.
     */
    public abstract fun createIntent(context: Context, input: I): Intent

    /**
     * Returns a result that can be acquired synchronously,
     * or `null` if it can't and [parseResult] is needed.
     */
    open fun getSynchronousResult(
        context: Context,
        input: I
    ): SynchronousResult<O>? = null

    /**
     * A simple wrapper around return [T] value. Useful to disambiguate between cases
     * when contracts synchronously return null and when launching is needed.
     */
    public class SynchronousResult<T>(public val value: T)

    /**
     * Converts a result code and intent to [O].
     */
    public abstract fun parseResult(resultCode: Int, intent: Intent?): O
}
