/*
 * Supplies AnnouncementRepository objects. Five raw providers are held in constructor order. On
 * each get() call each provider is read once, yielding a MessageApi, an AnnouncementMapper, an
 * AnnouncementDao, a UserSession and a NotificationRepository, which newInstance passes to a new
 * repository.
 */
package app.repository;

import app.dao.AnnouncementDao;
import app.mapper.AnnouncementMapper;
import app.network.interceptors.MessageApi;

import repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import session.UserSession;

public final class AnnouncementRepositoryFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    /**
     * The providers are stored without null checks or reads; a null provider fails with
     * NullPointerException only when get() calls it.
     */
    public AnnouncementRepositoryFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider,Provider fifthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    public static AnnouncementRepositoryFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider,Provider fifthProvider) {
        return new AnnouncementRepositoryFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
    }

    /**
     * Static and stateless, so the repository can also be built from ready objects without any
     * provider; it creates a new object on every call.
     */
    public static AnnouncementRepository newInstance(MessageApi messageApi,AnnouncementMapper announcementMapper,
            AnnouncementDao dao,UserSession userSession,NotificationRepository notificationRepository) {
        return new AnnouncementRepository(messageApi, announcementMapper, dao, userSession, notificationRepository);
    }

    @Override
    public AnnouncementRepository get() {
        // Slot order matters: the fourth provider must yield a UserSession and the fifth a
        // NotificationRepository, or the unchecked cast throws ClassCastException.
        return newInstance((MessageApi) firstProvider.get(), (AnnouncementMapper) secondProvider.get(), (AnnouncementDao) thirdProvider.get(), (UserSession) fourthProvider.get(), (NotificationRepository) fifthProvider.get());
    }
}
