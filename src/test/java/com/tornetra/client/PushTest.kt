/*
 * Calls FirebaseMsgService directly, after Robolectric creates it. Signing in must already have
 * registered PushServiceShadow's token for "parent". onNewToken must then add the new token for
 * that user on the server. onMessageReceived with a notification bundle must show the bundle's
 * body on the open main screen.
 */
package com.tornetra.client

import android.os.Bundle
import com.google.firebase.messaging.RemoteMessage
import com.tornetra.client.background.notification.FirebaseMsgService
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.LooperMode

/** The push service as the host calls it: a new device token, and a pushed notification while a screen is open. */
@RunWith(RobolectricTestRunner::class)
@LooperMode(LooperMode.Mode.PAUSED)
class PushTest : ServerTest() {
    private fun service() = Robolectric.buildService(FirebaseMsgService::class.java).create().get()

    @Test
    fun aNewDeviceTokenIsRegisteredForTheSignedInUser() {
        StartRunner.mainScreen()
        // Signing in registers the device's token.
        assertTrue(PushServiceShadow.DEVICE_TOKEN in server.pushTokens["parent"].orEmpty())
        service().onNewToken("new-device-token")
        // idle lets the registration reach the server before the token set is read.
        StartRunner.idle()
        assertTrue("new-device-token" in server.pushTokens["parent"].orEmpty())
    }

    @Test
    fun aPushedMessageIsShownOnTheOpenScreen() {
        val main = StartRunner.mainScreen()
        // The keys follow the FCM bundle layout that RemoteMessage reads. "gcm.n.e" set to "1"
        // marks the bundle as a notification, and "gcm.notification.body" holds its text.
        val push = Bundle().apply {
            putString("gcm.n.e", "1")
            putString("messageid", "1")
            putString("gcm.notification.body", "Новое сообщение от учителя")
        }
        service().onMessageReceived(RemoteMessage(push))
        assertTrue(StartRunner.shows(main, "Новое сообщение от учителя"))
    }
}
