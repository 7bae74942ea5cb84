package app.mapper;

import jg.c_2;
import jg.g_2;

/**
 * Builds a MessageMapper from a user mapper and a file mapper on every get.
 */
public final class GatewayFactory implements c_2<MessageMapper> {
    public final g_2<UserMapper> userMapperProvider;
    public final g_2<FileMapper> fileMapperProvider;

    public GatewayFactory(g_2<UserMapper> userMapperProvider, g_2<FileMapper> fileMapperProvider) {
        this.userMapperProvider = userMapperProvider;
        this.fileMapperProvider = fileMapperProvider;
    }


    public static GatewayFactory create(g_2<UserMapper> userMapperProvider, g_2<FileMapper> fileMapperProvider) {
        return new GatewayFactory(userMapperProvider, fileMapperProvider);
    }


    @Override
    public MessageMapper get() {
        // Argument order must match the MessageMapper constructor: user mapper, then file mapper.
        return newInstance(userMapperProvider.get(), fileMapperProvider.get());
    }

    public static MessageMapper newInstance(UserMapper userMapper, FileMapper fileMapper) {
        return new MessageMapper(userMapper, fileMapper);
    }
}
