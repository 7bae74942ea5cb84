package app.session

import io.reactivex.Completable

/** Clears what a signed-in user leaves behind ([DefaultSessionLogout]). */
interface DataCleaner {

    /** The session and the settings. */
    fun clearSession(): Completable

    /** The selected student and the stored tables. */
    fun clearLocalState(): Completable
}
