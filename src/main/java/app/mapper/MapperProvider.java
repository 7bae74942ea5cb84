package app.mapper;

import jg.c_2;
import jg.g_2;

/**
 * Builds a SubgroupMapper around a UserMapper. A new instance is made on every get.
 */
public final class MapperProvider implements c_2<SubgroupMapper> {
    public final g_2<UserMapper> userMapperProvider;

    public MapperProvider(g_2<UserMapper> userMapperProvider) {
        this.userMapperProvider = userMapperProvider;
    }


    public static MapperProvider create(g_2<UserMapper> userMapperProvider) {
        return new MapperProvider(userMapperProvider);
    }


    @Override
    public SubgroupMapper get() {
        return newInstance(userMapperProvider.get());
    }

    public static SubgroupMapper newInstance(UserMapper userMapper) {
        return new SubgroupMapper(userMapper);
    }
}
