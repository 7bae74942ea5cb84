package app.mapper;

import jg.c_2;
import jg.g_2;

/**
 * Builds an AnnouncementMapper from a user mapper and a file mapper, fetched on every get.
 */
public final class PresenterFactory implements c_2<AnnouncementMapper> {
    public final g_2<UserMapper> userMapperProvider;
    public final g_2<FileMapper> fileMapperProvider;

    public PresenterFactory(g_2<UserMapper> userMapperProvider, g_2<FileMapper> fileMapperProvider) {
        this.userMapperProvider = userMapperProvider;
        this.fileMapperProvider = fileMapperProvider;
    }


    public static PresenterFactory create(g_2<UserMapper> userMapperProvider, g_2<FileMapper> fileMapperProvider) {
        return new PresenterFactory(userMapperProvider, fileMapperProvider);
    }


    @Override
    public AnnouncementMapper get() {
        // Both providers are asked each time, so sharing depends on how they are bound.
        return newInstance(userMapperProvider.get(), fileMapperProvider.get());
    }

    public static AnnouncementMapper newInstance(UserMapper userMapper, FileMapper fileMapper) {
        return new AnnouncementMapper(userMapper, fileMapper);
    }
}
