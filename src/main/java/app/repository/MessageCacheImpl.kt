/*
 * Keeps the chosen receivers in a BehaviorSubject that starts as an empty list. Saves push a new
 * value and getReceivers reads the latest one. observe empties the list through observeReceivers
 * and then emits one value.
 */
package app.repository

import app.recipient.Recipient
import cache.MessageCache
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * Holds the chosen receivers in memory only, so they are lost with the process.
 */
class MessageCacheImpl : MessageCache {

    private val receivers = BehaviorSubject.createDefault<List<Recipient>>(emptyList())

    override fun saveReceivers(receivers: List<Recipient>): Completable = Completable.fromAction {
        this.receivers.onNext(receivers)
    }

    /**
     * Takes the current value, which is an empty list before the first save.
     */
    override fun getReceivers(): Single<List<Recipient>> = receivers.firstOrError()

    override fun observeReceivers(): Completable = saveReceivers(emptyList())

    override fun observe(): Observable<List<Recipient>> = observeReceivers().andThen(receivers.take(1))
}
