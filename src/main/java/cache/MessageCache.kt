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

    /**
     * Receivers live only in memory, so they do not outlast the process.
     */
    fun saveReceivers(receivers: List<Recipient>): Completable

    /**
     * A Single gives one list per subscription; it does not report later changes.
     */
    fun getReceivers(): Single<List<Recipient>>

    /** Drops the chosen receivers and completes: the composer's clear button, which then shows none. */
    fun observeReceivers(): Completable

    /** A new message starts with no receivers: they are dropped, and the empty list is emitted once. */
    fun observe(): Observable<List<Recipient>>
}
