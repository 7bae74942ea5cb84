/*
 * Dagger factory for MessageMapper, which is built from a UserMapper and a FileMapper taken from
 * the two stored providers.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class GatewayFactory implements Factory<MessageMapper> {
    public final Provider<UserMapper> userMapperProvider;
    public final Provider<FileMapper> fileMapperProvider;

    public GatewayFactory(Provider<UserMapper> userMapperProvider, Provider<FileMapper> fileMapperProvider) {
        this.userMapperProvider = userMapperProvider;
        this.fileMapperProvider = fileMapperProvider;
    }


    public static GatewayFactory create(Provider<UserMapper> userMapperProvider, Provider<FileMapper> fileMapperProvider) {
        return new GatewayFactory(userMapperProvider, fileMapperProvider);
    }


    /**
     * Calls userMapperProvider first and fileMapperProvider second, once each per call, and passes
     * the results in that order to newInstance, which creates a fresh MessageMapper.
     */
    @Override
    public MessageMapper get() {
        return newInstance(userMapperProvider.get(), fileMapperProvider.get());
    }

    public static MessageMapper newInstance(UserMapper userMapper, FileMapper fileMapper) {
        return new MessageMapper(userMapper, fileMapper);
    }
}
