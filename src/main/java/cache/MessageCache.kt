package cache

import app.recipient.Recipient
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The receivers chosen for the message being written, kept in memory; implemented by
 * app.repository.MessageCacheImpl.
 */
interface MessageCache {

    fun saveReceivers(receivers: List<Recipient>): Completable

    fun getReceivers(): Single<List<Recipient>>

    /** The receivers as they are saved, starting with the current ones. */
    fun observeReceivers(): Observable<List<Recipient>>

    /** The receivers as they are now, once: the messages screen opens a new message on it. */
    fun observe(): Observable<List<Recipient>>
}
