/*
 * Dagger factory for AnnouncementMapper, built from a UserMapper and a FileMapper taken from the
 * two stored providers.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PresenterFactory implements Factory<AnnouncementMapper> {
    public final Provider<UserMapper> userMapperProvider;
    public final Provider<FileMapper> fileMapperProvider;

    public PresenterFactory(Provider<UserMapper> userMapperProvider, Provider<FileMapper> fileMapperProvider) {
        this.userMapperProvider = userMapperProvider;
        this.fileMapperProvider = fileMapperProvider;
    }


    public static PresenterFactory create(Provider<UserMapper> userMapperProvider, Provider<FileMapper> fileMapperProvider) {
        return new PresenterFactory(userMapperProvider, fileMapperProvider);
    }


    /**
     * Asks userMapperProvider and then fileMapperProvider once each per call and passes them in
     * that order to newInstance, so every call yields a new AnnouncementMapper.
     */
    @Override
    public AnnouncementMapper get() {
        return newInstance(userMapperProvider.get(), fileMapperProvider.get());
    }

    public static AnnouncementMapper newInstance(UserMapper userMapper, FileMapper fileMapper) {
        return new AnnouncementMapper(userMapper, fileMapper);
    }
}
