/*
 * Receives push data and new push tokens. Each incoming data payload is turned into a
 * NotificationType and id, which is passed with the notification body to NewNotificationUseCase.
 * Each new token is sent to TokenManager. Both calls run on the io scheduler, and errors are
 * dropped.
 */
package com.tornetra.client.background.notification

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.android.AndroidInjection
import javax.inject.Inject
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import app.diary.data.NotificationType
import notifications.NewNotificationUseCase
import app.token.TokenManager
import routing.SchedulersProvider

class FirebaseMsgService : FirebaseMessagingService() {

    @Inject
    lateinit var newNotificationUseCase: NewNotificationUseCase

    @Inject
    lateinit var pushTokenManager: TokenManager

    @Inject
    lateinit var schedulers: SchedulersProvider

    /**
     * Holds token-registration subscriptions. It is disposed in onDestroy, so a registration still
     * pending then is cancelled.
     */
    private val disposables = io.reactivex.disposables.CompositeDisposable()

    override fun onCreate() {
        // Injection runs before super.onCreate(), so the use case, token manager and schedulers
        // are set before Firebase can deliver any callback.
        AndroidInjection.inject(this)
        super.onCreate()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables.dispose()
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        // The keys are checked in this order and the first match wins. A payload with both
        // messageid and announcementid becomes MESSAGE. A key that is present with a null value
        // gives an empty id. When type is "update", the id is empty. A payload matching no case
        // yields null, and nothing is sent.
        val message = when {
            remoteMessage.data.containsKey("messageid") -> {
                Pair(NotificationType.MESSAGE, remoteMessage.data["messageid"] as String? ?: "")
            }
            remoteMessage.data.containsKey("announcementid") -> {
                Pair(
                    NotificationType.ANNOUNCEMENT,
                    remoteMessage.data["announcementid"] as String? ?: ""
                )
            }
            remoteMessage.data["type"] == "update" -> {
                Pair(NotificationType.UPDATE, "")
            }
            remoteMessage.data.containsKey("name_section_id") -> {
                Pair(
                    NotificationType.NAME_SECTION,
                    remoteMessage.data["name_section_id"] as String? ?: ""
                )
            }
            else -> null
        }
        // The body is taken from the notification part of the push, so a data-only push passes an
        // empty text.
        message?.let {
            newNotificationUseCase.execute(
                NewNotificationUseCase.Params(
                    it.first,
                    it.second,
                    remoteMessage.notification?.body ?: ""
                )
            )
                .subscribeOn(schedulers.io())
                // ошибки игнорируются
                .subscribeBy(onError = {})
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token is registered each time Firebase issues one, because earlier tokens may no
        // longer reach this device.
        pushTokenManager.registerToken(token)
            .subscribeOn(schedulers.io())
            // ошибки игнорируются
            .subscribeBy(onError = {})
            .addTo(disposables)
    }
}
