/*
 * NewNotificationUseCase writes through publish and ObserveNotificationsUseCase reads getChanges.
 * The counters per type are adjusted by decrement and setCount.
 */
package repository

import app.diary.data.Notification
import app.diary.data.NotificationCount
import app.diary.data.NotificationType
import io.reactivex.Observable

/** Unread counters and incoming push notifications; implemented by app.repository.NotificationsRepository. */
interface NotificationRepository {

    fun publish(notification: Notification)

    fun observeAll(): Observable<NotificationCount>

    fun decrement(type: NotificationType)

    fun setCount(type: NotificationType, count: Int)

    fun getChanges(): Observable<Notification>
}
