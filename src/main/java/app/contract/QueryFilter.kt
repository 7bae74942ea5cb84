package app.contract

import og.o_2
import og.p_2
import og.q_2

class QueryFilter : AuthContract {
    private var query: String? = null
    /**
     * Only the most recent subscriber's emitter is kept; a newer subscription replaces it.
     */
    private var emitter: p_2<String>? = null

    // Keeps the subscriber's emitter so later filter changes can be pushed to it
    private val onSubscribe: q_2<String> = q_2<String> { emitter = it }
    private val observable: o_2<String> = o_2.f(onSubscribe)

    /**
     * The trimmed text is stored even before anyone subscribes, but it is pushed only to a
     * subscriber that already exists.
     */
    override fun showError(filter: String) {
        query = filter.trim()

        emitter?.d(query ?: "")
    }

    override fun getSession(): o_2<String> {
        return observable
    }

    override fun getToken(): String? {
        return query
    }
}
