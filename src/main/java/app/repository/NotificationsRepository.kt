/*
 * Keeps a per-type notification count in PrefManager, stored under each type's name. Each change
 * is pushed to a lazily created PublishSubject for that type. publish also emits the notification
 * itself on a shared subject. These subjects do not replay, so subscribers only see changes made
 * after they subscribe, not the stored value.
 */
package app.repository

import app.diary.data.Notification
import app.diary.data.NotificationCount
import app.diary.data.NotificationType
import repository.NotificationRepository
import app.storage.PrefManager
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class NotificationsRepository(private val prefManager: PrefManager) : NotificationRepository {

    private val counters = mutableMapOf<NotificationType, PublishSubject<NotificationCount>>()

    private val subject = PublishSubject.create<Notification>()

    override fun publish(notification: Notification) {

        // The count is read before it is written back. For example, a stored 2 is saved as 3, and
        // 3 is emitted.
        val count = prefManager.getInt(notification.type.name)

        prefManager.setInt(notification.type.name, count + 1)

        subject.onNext(notification)

        ensureCounter(notification.type)

        counters[notification.type]?.onNext(NotificationCount(notification.type, count + 1))
    }

    override fun observeAll(): Observable<NotificationCount> {
        // Subscribing to every entry creates a counter subject for each type up front.
        return Observable.merge(NotificationType.entries.map(::observeType))
    }

    override fun decrement(type: NotificationType) {

        // Nothing clamps the result, so a stored 0 becomes -1.
        val count = prefManager.getInt(type.name)

        prefManager.setInt(type.name, count - 1)

        ensureCounter(type)

        counters[type]?.onNext(NotificationCount(type, count -1 ))
    }

    override fun setCount(type: NotificationType, count: Int) {
        prefManager.setInt(type.name, count)
        ensureCounter(type)
        counters[type]?.onNext(NotificationCount(type, count))
    }

    override fun getChanges(): Observable<Notification> = subject

    fun observeType(type: NotificationType): Observable<NotificationCount> {
        ensureCounter(type)
        return counters[type] ?: Observable.never()
    }

    private fun ensureCounter(type: NotificationType) {
        if (!counters.containsKey(type)) {
            counters[type] = PublishSubject.create()
        }
    }
}
