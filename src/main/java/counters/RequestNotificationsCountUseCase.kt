package counters

import app.domain.AnnouncementSource
import io.reactivex.Completable
import usecase.ParamlessUseCase

/**
 * Asks the server for the latest announcement so the unread announcement counter is refreshed;
 * the new count reaches subscribers of the notification counters, not this Completable.
 */
class RequestNotificationsCountUseCase(
    private val announcementSource: AnnouncementSource
) : ParamlessUseCase<RequestNotificationsCountUseCase.Params, Completable>() {

    class Params

    override fun executeWith(parameters: Params): Completable {
        return announcementSource.refreshLatestAnnouncement()
    }
}
