/*
 * Gives subscribers the repository's notification stream directly, with no filtering or buffering
 * here.
 */
package mb

import app.diary.data.Notification
import io.reactivex.Observable
import repository.NotificationRepository
import usecase.ObservableUseCase

/** Streams the push notifications published while subscribed. */
class ObserveNotificationsUseCase(
    private val notificationRepository: NotificationRepository
) : ObservableUseCase<ObserveNotificationsUseCase.Params, Notification>() {

    /**
     * Carries no data; the stream needs no input.
     */
    class Params

    override fun executeWith(parameters: Params): Observable<Notification> {
        return notificationRepository.getChanges()
    }
}
