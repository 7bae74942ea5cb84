/*
 * Stores a trimmed filter and pushes each new value into the stream returned by getSession, while
 * getToken returns the last stored value, or null until showError is first called.
 */
package app.contract

import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe

class QueryFilter : AuthContract {
    private var query: String? = null
    private var emitter: ObservableEmitter<String>? = null

    // Keeps the subscriber's emitter so later filter changes can be pushed to it
    private val onSubscribe: ObservableOnSubscribe<String> = ObservableOnSubscribe<String> { emitter = it }
    private val observable: Observable<String> = Observable.create(onSubscribe)

    override fun showError(filter: String) {
        query = filter.trim()

        // Only the most recent subscriber's emitter is kept, and a value set before anyone
        // subscribes is not replayed later.
        emitter?.onNext(query ?: "")
    }

    override fun getSession(): Observable<String> {
        return observable
    }

    override fun getToken(): String? {
        return query
    }
}
