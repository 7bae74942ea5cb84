/*
 * Loads a single announcement by passing the id from AnnouncementParams straight to
 * AnnouncementSource.fetchAnnouncementById and returning that Single unchanged.
 */
package app.announcement.usecase

import usecase.ParamlessUseCase
import io.reactivex.Single
import app.diary.data.AnnouncementEntity
import app.diary.data.DataWithException
import app.domain.AnnouncementSource

class GetAnnouncementUseCase(
    private val repository: AnnouncementSource,
) : ParamlessUseCase<GetAnnouncementUseCase.AnnouncementParams, Single<DataWithException<AnnouncementEntity>>>() {

    /**
     * The id is forwarded as is, with no empty or format check at this level.
     */
    data class AnnouncementParams(val announcementId: String)

    override fun executeWith(parameters: AnnouncementParams): Single<DataWithException<AnnouncementEntity>> =
        repository.fetchAnnouncementById(parameters.announcementId)
}
