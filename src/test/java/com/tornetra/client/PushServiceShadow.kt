package com.tornetra.client

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.FirebaseMessaging
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's push service, which the Robolectric host lacks: Firebase Messaging
 * hands out this device's token and drops it on request (robolectric.properties applies it).
 */
@Implements(FirebaseMessaging::class)
class PushServiceShadow {
    @Implementation
    fun getToken(): Task<String> = Tasks.forResult(DEVICE_TOKEN)

    /**
     * The delete succeeds with a null result; a later getToken still gives DEVICE_TOKEN.
     */
    @Implementation
    fun deleteToken(): Task<Void> = Tasks.forResult(null)

    companion object {
        // PushTest expects this exact value among the server's tokens for "parent" after sign-in.
        const val DEVICE_TOKEN = "host-device-push-token"
    }
}
