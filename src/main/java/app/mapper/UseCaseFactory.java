/*
 * Dagger factory for UserGroupMapper, which takes a UserMapper and a SubgroupMapper. The
 * SubgroupMapper can itself come from MapperProvider, which needs a UserMapper too.
 */
package app.mapper;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UseCaseFactory implements Factory<UserGroupMapper> {
    public final Provider<UserMapper> userMapperProvider;
    public final Provider<SubgroupMapper> subGroupMapperProvider;

    public UseCaseFactory(Provider<UserMapper> userMapperProvider, Provider<SubgroupMapper> subGroupMapperProvider) {
        this.userMapperProvider = userMapperProvider;
        this.subGroupMapperProvider = subGroupMapperProvider;
    }


    public static UseCaseFactory create(Provider<UserMapper> userMapperProvider, Provider<SubgroupMapper> subGroupMapperProvider) {
        return new UseCaseFactory(userMapperProvider, subGroupMapperProvider);
    }


    /**
     * Resolves the UserMapper and then the SubgroupMapper once each per call and hands them in
     * that order to newInstance, so each call returns a new UserGroupMapper.
     */
    @Override
    public UserGroupMapper get() {
        return newInstance(userMapperProvider.get(), subGroupMapperProvider.get());
    }

    public static UserGroupMapper newInstance(UserMapper userMapper, SubgroupMapper subGroupMapper) {
        return new UserGroupMapper(userMapper, subGroupMapper);
    }
}
