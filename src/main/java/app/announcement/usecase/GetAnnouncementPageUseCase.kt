/*
 * Loads one page of announcements by handing the limit and page from PageParams straight to
 * AnnouncementSource.fetchAnnouncements and returning its Single unchanged.
 */
package app.announcement.usecase

import usecase.ParamlessUseCase
import io.reactivex.Single
import app.diary.data.AnnouncementEntity
import app.diary.data.DataWithException
import app.domain.AnnouncementSource

class GetAnnouncementPageUseCase(
    private val repository: AnnouncementSource,
) : ParamlessUseCase<GetAnnouncementPageUseCase.PageParams, Single<DataWithException<List<AnnouncementEntity>>>>() {

    /**
     * Neither value is range-checked here, so the source receives them exactly as given.
     */
    data class PageParams(val limit: Int, val page: Int)

    override fun executeWith(parameters: PageParams): Single<DataWithException<List<AnnouncementEntity>>> =
        repository.fetchAnnouncements(parameters.limit, parameters.page)
}
