package app.mapper;

import jg.c_2;
import jg.g_2;

/**
 * Builds a UserGroupMapper from a user mapper and a subgroup mapper.
 */
public final class UseCaseFactory implements c_2<UserGroupMapper> {
    public final g_2<UserMapper> userMapperProvider;
    public final g_2<SubgroupMapper> subGroupMapperProvider;

    public UseCaseFactory(g_2<UserMapper> userMapperProvider, g_2<SubgroupMapper> subGroupMapperProvider) {
        this.userMapperProvider = userMapperProvider;
        this.subGroupMapperProvider = subGroupMapperProvider;
    }


    public static UseCaseFactory create(g_2<UserMapper> userMapperProvider, g_2<SubgroupMapper> subGroupMapperProvider) {
        return new UseCaseFactory(userMapperProvider, subGroupMapperProvider);
    }


    @Override
    public UserGroupMapper get() {
        // Each call fetches both dependencies anew, so they may not be the same instances on every
        // call.
        return newInstance(userMapperProvider.get(), subGroupMapperProvider.get());
    }

    public static UserGroupMapper newInstance(UserMapper userMapper, SubgroupMapper subGroupMapper) {
        return new UserGroupMapper(userMapper, subGroupMapper);
    }
}
