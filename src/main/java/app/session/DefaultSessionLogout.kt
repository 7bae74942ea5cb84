/*
 * Does the two logout steps of the data cleaner as lazy Completables: one clears the user session
 * and preferences, and the other clears the local state repository and then the database.
 */
package app.session

import repository.LocalStateRepository
import session.UserSession
import app.storage.PrefManager
import com.tornetra.data.database.TornetraDatabase
import com.google.firebase.messaging.FirebaseMessaging
import io.reactivex.Completable
import io.reactivex.schedulers.Schedulers

class DefaultSessionLogout(
    private val prefManager: PrefManager,
    private val tornetraDatabase: TornetraDatabase,
    private val firebaseInstance: FirebaseMessaging,
    private val sessionStorage: UserSession,
    private val localStateRepository: LocalStateRepository,
) : DataCleaner {

    /**
     * fromAction defers both clears until subscription, and without subscribeOn they run on the
     * subscriber's thread.
     */
    override fun clearSession(): Completable = Completable.fromAction {
        sessionStorage.clear()
        prefManager.clear()
    }

    /**
     * If the repository clear throws, the Completable errors and the database clear is skipped.
     */
    override fun clearLocalState(): Completable = Completable.fromAction {
        localStateRepository.clear()
        tornetraDatabase.clearAll()
    }.subscribeOn(Schedulers.io())

}
