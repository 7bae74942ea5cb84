package app.announcement.usecase

import usecase.ObservableUseCase
import io.reactivex.Observable
import repository.AnnouncementRepository

/**
 * Exposes the repository's stream of announcements rather than a single fetch.
 */
class GetAnnouncementsUseCase(
    private val announcementRepository: AnnouncementRepository
) : ObservableUseCase<GetAnnouncementsUseCase.NoParams, List<Announcement>>() {

    override fun execute(parameters: NoParams): Observable<List<Announcement>> =
        announcementRepository.observeAnnouncements()

    /**
     * An empty marker type, because this use case takes no input.
     */
    class NoParams
}
