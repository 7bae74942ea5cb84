/*
 * Logs out in a strict order. The token is cleared first, then the session data, then the local
 * state, then the cookies. Each step starts only after the one before completes, and an error
 * skips the steps that remain.
 */
package app.repository

import app.repository.LogoutRepository
import app.session.CrashlyticsUserInfoLogger
import app.session.DataCleaner
import app.storage.PersistentCookieManager
import app.token.TokenManager
import io.reactivex.Completable

class SessionCleaner(
    private val dataCleaner: DataCleaner,
    private val tokenManager: TokenManager,
    private val crashlyticUserInfoLogger: CrashlyticsUserInfoLogger,
    private val persistentCookieManager: PersistentCookieManager,
): LogoutRepository {

    override fun logout(): Completable {
        return tokenManager.clear()
            .andThen(clearData())
            .andThen(Completable.fromAction {
                persistentCookieManager.clear()
            })
    }

    private fun clearData(): Completable  {
        return dataCleaner
            .clearSession()
            .doOnComplete {
                // The crash-log user info is cleared only after the session clearing succeeds.
                crashlyticUserInfoLogger.clear()
            }
            .andThen(dataCleaner.clearLocalState())
    }
}
