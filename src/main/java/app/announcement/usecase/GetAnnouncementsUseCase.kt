/*
 * Exposes announcement updates: executeWith ignores its NoParams argument and returns the source's
 * updates Observable as is, with no filtering or mapping.
 */
package app.announcement.usecase

import usecase.ObservableUseCase
import io.reactivex.Observable
import app.diary.data.AnnouncementEntity
import app.domain.AnnouncementSource

class GetAnnouncementsUseCase(
    private val announcementRepository: AnnouncementSource
) : ObservableUseCase<GetAnnouncementsUseCase.NoParams, AnnouncementEntity>() {

    override fun executeWith(parameters: NoParams): Observable<AnnouncementEntity> =
        announcementRepository.updates

    class NoParams
}
