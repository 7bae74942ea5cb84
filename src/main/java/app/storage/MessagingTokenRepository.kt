/*
 * Fetches the Firebase Cloud Messaging token and sends it to the backend through MessageApi, gated
 * by the user's login state and by Google Play Services being present. requestToken and
 * refreshToken share one path and differ only in the flag passed to setPushToken. registerToken
 * posts a token the caller already holds, and clear deletes the local token without checking
 * login. Fetch, upload and delete failures are swallowed, so those Completables complete either
 * way.
 */
package app.storage

import app.token.TokenManager
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import app.network.interceptors.MessageApi
import io.reactivex.Completable
import io.reactivex.Single
import session.UserSession
import app.errors.ErrorMessageException

class MessagingTokenRepository(
    private val firebaseInstance: FirebaseMessaging,
    private val api: MessageApi,
    private val session: UserSession,
    private val context: Context
) :
    TokenManager {

    private val applicationId = context.packageName

    override fun requestToken(): Completable =
        if (session.isLoggedIn)
            getTokenWithPlayServices(false)
        else
            Completable.error(ErrorMessageException())

    override fun registerToken(token: String): Completable =
        if (session.isLoggedIn)
            api.setPushToken(token, applicationId, true)
        else
            Completable.error(ErrorMessageException())

    override fun refreshToken(): Completable =
        if (session.isLoggedIn)
            getTokenWithPlayServices(true)
        else
            Completable.error(ErrorMessageException())

    override fun clear(): Completable =
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)
            Completable.fromAction { Tasks.await(firebaseInstance.deleteToken()) }.onErrorComplete()
        else
            Completable.complete()

    // Without Google Play Services no token can be obtained, so this completes without sending
    private fun getTokenWithPlayServices(refresh: Boolean): Completable =
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)
            Single.fromCallable { fetchFirebaseToken() }.flatMapCompletable { api.setPushToken(it, applicationId, refresh) }
                .onErrorComplete()
        else
            Completable.complete()

    private fun fetchFirebaseToken(): String {
        val task = firebaseInstance.token
        // Tasks.await blocks the subscribing thread and throws when called on the main thread, so
        // the Completable must be subscribed on a background scheduler.
        Tasks.await(task)
        return if (task.isSuccessful)
            task.result!!
        else
            throw Exception("Error while get firebase messaging token")
    }
}
