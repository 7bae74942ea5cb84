/*
 * Contract for paged and single announcement loads, a refresh with no result, and a stream of
 * announcements.
 */
package app.domain

import app.diary.data.AnnouncementEntity
import app.diary.data.DataWithException
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** School announcements (board notices); implemented by app.repository.AnnouncementRepository. */
interface AnnouncementSource {

    /**
     * The whole page comes back as one DataWithException wrapper, not as a bare list.
     */
    fun fetchAnnouncements(page: Int, type: Int): Single<DataWithException<List<AnnouncementEntity>>>

    fun fetchAnnouncementById(id: String): Single<DataWithException<AnnouncementEntity>>

    fun refreshLatestAnnouncement(): Completable

    /**
     * Emits entities over time, apart from the one-shot fetches above.
     */
    val updates: Observable<AnnouncementEntity>
}
