/*
 * Context element looked up through its companion Key, carrying a mutable handled flag that starts
 * false.
 */
package coroutines

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

internal class JobContextElement : AbstractCoroutineContextElement(Key) {
    @JvmField
    var handled = false

    companion object Key : CoroutineContext.Key<JobContextElement>
}
