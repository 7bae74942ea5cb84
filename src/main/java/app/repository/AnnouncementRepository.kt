package app.repository

import app.dao.AnnouncementDao
import app.domain.AnnouncementSource
import repository.NotificationRepository
import app.mapper.AnnouncementMapper
import app.network.interceptors.MessageApi
import app.session.mapResponse
import session.UserSession
import com.tornetra.data.model.AnnouncementList
import app.diary.data.AnnouncementEntity
import app.diary.data.DataWithException
import app.diary.data.NotificationType
import io.reactivex.Observable
import io.reactivex.Single
import androidx.room.EmptyResultSetException

internal class AnnouncementRepository(
    private val api: MessageApi,
    private val announcementMapper: AnnouncementMapper,
    private val announcementDao: AnnouncementDao,
    private val userSession: UserSession,
    private val notificationRepository: NotificationRepository
) : AnnouncementSource {

    /**
     * Every announcement fetched by id is pushed here and exposed through updates.
     */
    private val updateSubject = io.reactivex.subjects.PublishSubject.create<AnnouncementEntity>()

    override fun fetchAnnouncements(
        page: Int,
        type: Int
    ): Single<DataWithException<List<AnnouncementEntity>>> =
        api.getBoardNotices(page, type).mapResponse(true)
        .doOnSuccess {
            // A missing unread count is reported as zero, so the badge is reset rather than left
            // stale.
            notificationRepository.setCount(NotificationType.ANNOUNCEMENT, it.unreadCount?.toInt() ?: 0)
        }
            .map { it.list ?: listOf() }
            .map { announcementMapper.toAnnouncements(it) }
            .doOnSuccess { announcementDao.insertAll(it) }
            .map { announcementMapper.toAnnouncementUiList(it) }
            .map { DataWithException(it) }
            .onErrorResumeNext {
                // Only type 1 falls back to the cached announcements
                if (type == 1) {
                    // Type 1 errors fall back to whatever announcements are cached, returned
                    // together with the original error.
                    loadCachedAnnouncements(it)
                } else {
                    Single.error(it)
                }
            }

    private fun clearAnnouncementNotification(id: String) {
        val announcement = announcementDao.findById(id)
        // The notification is cleared only when the cached row exists and is still unread; a null
        // row or an already read one leaves it alone.
        if (announcement?.isRead == false) {
            notificationRepository.decrement(NotificationType.ANNOUNCEMENT)
        }
    }

    override fun fetchAnnouncementById(
        id: String
    ): Single<DataWithException<AnnouncementEntity>> =
        api.getBoardNoticeInfo(id)
            .mapResponse(true)
            .map { it.announcementModel }
            .doOnSuccess { clearAnnouncementNotification(id) }
            .map { announcementMapper.toAnnouncement(it) }
            .doOnSuccess { it.hasFilesOrResources = !it.filesAndResources.isNullOrEmpty() }
            .doOnSuccess { announcementDao.insert(it) }
            .map { announcementMapper.toAnnouncementUi(it) }
            .doOnSuccess { updateSubject.onNext(it) }
            .map { DataWithException(it) }
            .onErrorResumeNext { loadAnnouncementFromCache(id, it) }

    private fun loadCachedAnnouncements(
        exception: Throwable
    ): Single<DataWithException<List<AnnouncementEntity>>> =
        Single.fromCallable { announcementDao.getAll() }
            .map { announcementMapper.toAnnouncementUiList(it) }
            .flatMap {
                // An empty cache gives no fallback data, so the original error is rethrown instead
                // of an empty list.
                if (it.isEmpty()) Single.error(exception)
                else Single.just(DataWithException(it, exception))
            }

    /**
     * Serves a single cached announcement paired with the network error that triggered the
     * fallback.
     */
    private fun loadAnnouncementFromCache(id: String, exception: Throwable)
            : Single<DataWithException<AnnouncementEntity>> =
        announcementDao.getById(id)
            .map { DataWithException(announcementMapper.toAnnouncementUi(it), exception) }
            .onErrorResumeNext {
                // A missing cached row reports the original error instead
                Single.error(
                    if (it is EmptyResultSetException) exception
                    else it
                )
            }

    override fun refreshLatestAnnouncement(): io.reactivex.Completable = api.getBoardNotices(0, 1)
        .map { it.apiResponse.result as AnnouncementList }
        .doOnSuccess {
            // The latest announcement itself is dropped; only the unread count is refreshed.
            notificationRepository.setCount(NotificationType.ANNOUNCEMENT, it.unreadCount?.toInt() ?: 0)
        }
        .ignoreElement()

    override val updates: Observable<AnnouncementEntity> get() = updateSubject
}
