package app.announcement.usecase

import domain.ParamlessUseCase
import og.u_2
import repository.AnnouncementRepository

/**
 * Loads one announcement by its id from the repository.
 */
class GetAnnouncementUseCase(
    private val repository: AnnouncementRepository,
) : ParamlessUseCase<GetAnnouncementUseCase.Params, Announcement>() {

    data class Params(val announcementId: String)

    override fun execute(parameters: Params): u_2<Announcement> =
        repository.getAnnouncement(parameters.announcementId)
}
