/*
 * Dagger factory that builds a SubgroupMapper around a UserMapper from the stored provider.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MapperProvider implements Factory<SubgroupMapper> {
    public final Provider<UserMapper> userMapperProvider;

    public MapperProvider(Provider<UserMapper> userMapperProvider) {
        this.userMapperProvider = userMapperProvider;
    }


    public static MapperProvider create(Provider<UserMapper> userMapperProvider) {
        return new MapperProvider(userMapperProvider);
    }


    /**
     * Each call resolves a UserMapper and returns a new SubgroupMapper; create only stores the
     * provider and asks it for nothing.
     */
    @Override
    public SubgroupMapper get() {
        return newInstance(userMapperProvider.get());
    }

    public static SubgroupMapper newInstance(UserMapper userMapper) {
        return new SubgroupMapper(userMapper);
    }
}
