/*
 * Wraps a single repository publish in a Completable, building the Notification from the three
 * params.
 */
package notifications

import app.diary.data.Notification
import app.diary.data.NotificationType
import app.usecase.UseCase
import io.reactivex.Completable
import repository.NotificationRepository

/** Publishes an incoming push notification: its counter goes up and observers receive it. */
class NewNotificationUseCase(
    private val notificationRepository: NotificationRepository
) : UseCase<NewNotificationUseCase.Params, Completable>() {

    data class Params(
        val type: NotificationType,
        val id: String,
        val text: String
    )

    override fun executeWith(parameters: Params): Completable {
        /**
         * fromAction defers the publish until subscription, so calling executeWith alone publishes
         * nothing. Each subscription publishes once more, and an exception thrown by publish
         * arrives as onError.
         */
        return Completable.fromAction {
            notificationRepository.publish(Notification(parameters.type, parameters.id, parameters.text))
        }
    }
}
