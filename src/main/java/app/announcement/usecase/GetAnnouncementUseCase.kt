package app.announcement.usecase

import usecase.ParamlessUseCase
import io.reactivex.Single
import repository.AnnouncementRepository

/**
 * Loads one announcement by its id from the repository.
 */
class GetAnnouncementUseCase(
    private val repository: AnnouncementRepository,
) : ParamlessUseCase<GetAnnouncementUseCase.Params, Announcement>() {

    data class Params(val announcementId: String)

    override fun execute(parameters: Params): Single<Announcement> =
        repository.getAnnouncement(parameters.announcementId)
}
