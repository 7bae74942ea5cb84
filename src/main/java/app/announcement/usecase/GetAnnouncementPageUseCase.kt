package app.announcement.usecase

import usecase.ParamlessUseCase
import io.reactivex.Single
import repository.AnnouncementRepository

/**
 * Fetches one page of announcements, using the limit and page number the caller supplies.
 */
class GetAnnouncementPageUseCase(
    private val repository: AnnouncementRepository,
) : ParamlessUseCase<GetAnnouncementPageUseCase.Params, List<Announcement>>() {

    /**
     * Both the page size and the page index are passed to the repository unchanged.
     */
    data class Params(val limit: Int, val page: Int)

    override fun execute(parameters: Params): Single<List<Announcement>> =
        repository.getAnnouncements(parameters.limit, parameters.page)
}
