/*
 * Supplies UserGroupRepositoryImpl objects. Each get() call reads a MessageApi, a UserGroupDao and
 * a UserGroupMapper from the three providers, left to right, and newInstance builds a new
 * repository from them.
 */
package app.repository;

import app.dao.UserGroupDao;
import app.mapper.UserGroupMapper;
import app.network.interceptors.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UserGroupRepositoryImplFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public UserGroupRepositoryImplFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static UserGroupRepositoryImplFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        return new UserGroupRepositoryImplFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * The DAO parameter is named dao but must be a UserGroupDao; it is passed as the repository's
     * second argument.
     */
    public static UserGroupRepositoryImpl newInstance(MessageApi messageApi,UserGroupDao dao,
            UserGroupMapper userGroupMapper) {
        return new UserGroupRepositoryImpl(messageApi, dao, userGroupMapper);
    }

    @Override
    public UserGroupRepositoryImpl get() {
        // Since the providers are raw, a wrong binding compiles and fails here with
        // ClassCastException.
        return newInstance((MessageApi) firstProvider.get(), (UserGroupDao) secondProvider.get(), (UserGroupMapper) thirdProvider.get());
    }
}
