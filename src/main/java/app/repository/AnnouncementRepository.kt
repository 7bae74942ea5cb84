package app.repository

import app.dao.AnnouncementDao
import app.domain.AnnouncementSource
import app.domain.NotificationRepository
import app.mapper.AnnouncementMapper
import app.network.interceptors.MessageApi
import app.session.applyResponseMapper
import app.user.UserSession
import com.tornetra.data.model.AnnouncementList
import app.diary.data.AnnouncementEntity
import app.diary.data.DataWithException
import app.diary.data.NotificationType
import og.o_2
import og.u_2
import p1.h_2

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
    private val updateSubject = oh.b_2.W<AnnouncementEntity>()

    override fun fetchAnnouncements(
        page: Int,
        type: Int
    ): u_2<DataWithException<List<AnnouncementEntity>>> =
        api.getAnnouncements(page, type).applyResponseMapper(true)
        .i {
            // A missing unread count is reported as zero, so the badge is reset rather than left
            // stale.
            notificationRepository.updateCount(NotificationType.ANNOUNCEMENT, it.unreadCount?.toInt() ?: 0)
        }
            .t { it.list ?: listOf() }
            .t { announcementMapper.toAnnouncements(it) }
            .i { announcementDao.insertAll(it) }
            .t { announcementMapper.toAnnouncementUiList(it) }
            .t { DataWithException(it) }
            .v {
                // Only type 1 falls back to the cached announcements
                if (type == 1) {
                    // Type 1 errors fall back to whatever announcements are cached, returned
                    // together with the original error.
                    loadCachedAnnouncements(it)
                } else {
                    u_2.j(it)
                }
            }

    private fun clearAnnouncementNotification(id: String) {
        val announcement = announcementDao.findById(id)
        // The notification is cleared only when the cached row exists and is still unread; a null
        // row or an already read one leaves it alone.
        if (announcement?.isRead == false) {
            notificationRepository.clear(NotificationType.ANNOUNCEMENT)
        }
    }

    override fun fetchAnnouncementById(
        id: String
    ): u_2<DataWithException<AnnouncementEntity>> =
        api.getAnnouncementById(id)
            .applyResponseMapper(true)
            .t { it.announcementModel }
            .i { clearAnnouncementNotification(id) }
            .t { announcementMapper.toAnnouncement(it) }
            .i { it.hasFilesOrResources = !it.filesAndResources.isNullOrEmpty() }
            .i { announcementDao.insert(it) }
            .t { announcementMapper.toAnnouncementUi(it) }
            .i { updateSubject.d(it) }
            .t { DataWithException(it) }
            .v { loadAnnouncementFromCache(id, it) }

    private fun loadCachedAnnouncements(
        exception: Throwable
    ): u_2<DataWithException<List<AnnouncementEntity>>> =
        u_2.q { announcementDao.getAll() }
            .t { announcementMapper.toAnnouncementUiList(it) }
            .m {
                // An empty cache gives no fallback data, so the original error is rethrown instead
                // of an empty list.
                if (it.isEmpty()) u_2.j(exception)
                else u_2.s(DataWithException(it, exception))
            }

    /**
     * Serves a single cached announcement paired with the network error that triggered the
     * fallback.
     */
    private fun loadAnnouncementFromCache(id: String, exception: Throwable)
            : u_2<DataWithException<AnnouncementEntity>> =
        announcementDao.getById(id)
            .t { DataWithException(announcementMapper.toAnnouncementUi(it), exception) }
            .v {
                // A missing cached row reports the original error instead
                u_2.j(
                    if (it is h_2) exception
                    else it
                )
            }

    override fun refreshLatestAnnouncement(): og.b_2 = api.getAnnouncements(0, 1)
        .t { it.data.result as AnnouncementList }
        .i {
            // The latest announcement itself is dropped; only the unread count is refreshed.
            notificationRepository.updateCount(NotificationType.ANNOUNCEMENT, it.unreadCount?.toInt() ?: 0)
        }
        .r()

    override val updates: o_2<AnnouncementEntity> get() = updateSubject
}
