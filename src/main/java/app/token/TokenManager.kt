package app.token

import io.reactivex.Completable

/** The push token the service sends messages to ([app.storage.MessagingTokenRepository]). */
interface TokenManager {

    /** Gets the device's token and registers it with the service. */
    fun requestToken(): Completable

    /** Registers a token the push service handed over. */
    fun registerToken(token: String): Completable

    /** Gets a fresh token and registers it as a refresh. */
    fun refreshToken(): Completable

    /** Drops the device's token, so the signed-out account's messages no longer reach it. */
    fun clear(): Completable
}
