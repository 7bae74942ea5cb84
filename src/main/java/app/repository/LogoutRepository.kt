package app.repository

import io.reactivex.Completable

/** Signs the user out: push token, session, stored data and cookies ([SessionCleaner]). */
interface LogoutRepository {

    /**
     * Completes when signing out is done; any failure reaches the caller as an error.
     */
    fun logout(): Completable
}
