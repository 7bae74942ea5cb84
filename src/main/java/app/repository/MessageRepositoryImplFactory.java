/*
 * Supplies MessageRepositoryImpl objects from four providers yielding a MessageApi, a
 * MessageMapper, a UserProfileDao and a NotificationRepository. Each get() call reads all four
 * once, in that order, and passes the values to newInstance, which constructs a new repository.
 */
package app.repository;

import app.dao.UserProfileDao;
import app.mapper.MessageMapper;
import app.network.interceptors.MessageApi;

import repository.NotificationRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessageRepositoryImplFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    /**
     * The providers are kept as given. Passing them in an order other than newInstance's parameter
     * order breaks the casts in get().
     */
    public MessageRepositoryImplFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static MessageRepositoryImplFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider) {
        return new MessageRepositoryImplFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    public static MessageRepositoryImpl newInstance(MessageApi messageApi,MessageMapper messageMapper,
            UserProfileDao userProfileDao,NotificationRepository notificationRepository) {
        return new MessageRepositoryImpl(messageApi, messageMapper, userProfileDao, notificationRepository);
    }

    @Override
    public MessageRepositoryImpl get() {
        // A ClassCastException or NullPointerException from a bad provider surfaces here rather
        // than at construction.
        return newInstance((MessageApi) firstProvider.get(), (MessageMapper) secondProvider.get(), (UserProfileDao) thirdProvider.get(), (NotificationRepository) fourthProvider.get());
    }
}
