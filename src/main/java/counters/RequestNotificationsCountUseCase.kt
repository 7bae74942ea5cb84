package counters

import app.domain.AnnouncementSource
import io.reactivex.Completable
import repositories.MessageRepository
import usecase.ParamlessUseCase

/**
 * Asks the server for the latest announcement and the inbox's unread count so the unread
 * announcement and message counters are refreshed; the new counts reach subscribers of the
 * notification counters, not this Completable.
 */
class RequestNotificationsCountUseCase(
    private val announcementSource: AnnouncementSource,
    private val messageRepository: MessageRepository
) : ParamlessUseCase<RequestNotificationsCountUseCase.Params, Completable>() {

    class Params

    override fun executeWith(parameters: Params): Completable {
        // mergeWith runs both refreshes at once; the Completable completes when both complete and
        // fails as soon as either fails.
        return announcementSource.refreshLatestAnnouncement().mergeWith(messageRepository.refreshUnreadCount())
    }
}
