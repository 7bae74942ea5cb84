package app.storage

import ab.TokenManager
import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailabilityLight
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import app.network.interceptors.MessageApi
import og.b_2
import og.u_2
import qa.UserSession
import app.errors.ErrorMessageException

class MessagingTokenRepository(
    private val firebaseInstance: FirebaseMessaging,
    private val api: MessageApi,
    private val session: UserSession,
    private val context: Context
) :
    TokenManager {

    private val applicationId = context.packageName

    /**
     * Every public call fails with ErrorMessageException while no user is logged in, so no token
     * is sent for a signed-out session.
     */
    override fun requestToken(): b_2 =
        if (session.isLoggedIn())
            getTokenWithPlayServices(false)
        else
            b_2.l(ErrorMessageException())

    override fun registerToken(token: String): b_2 =
        if (session.isLoggedIn())
            /**
             * Sends the token as-is with the refresh flag set to true, without asking Firebase.
             */
            api.sendToken(token, applicationId, true)
        else
            b_2.l(ErrorMessageException())

    override fun refreshToken(): b_2 =
        if (session.isLoggedIn())
            getTokenWithPlayServices(true)
        else
            b_2.l(ErrorMessageException())

    // Without Google Play Services no token can be obtained, so this completes without sending
    private fun getTokenWithPlayServices(refresh: Boolean): b_2 =
        if (GoogleApiAvailabilityLight.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)
            /**
             * The token is fetched lazily when subscribed, then passed to the send call; the flag
             * tells the server whether this is a refresh.
             */
            u_2.q { fetchFirebaseToken() }.n { api.sendToken(it, applicationId, refresh) }
                .o()
        else
            b_2.f()

    private fun fetchFirebaseToken(): String {
        val task = firebaseInstance.token
        // Blocks the current thread until the task ends, so this must not run on the main thread.
        Tasks.await(task)
        return if (task.isSuccessful)
            task.result
        else
            throw Exception("Error while get firebase messaging token")
    }
}
