/*
 * Supplies UpdatesRepository objects. get() pulls a MessageApi, an UpdatesDao and an UpdateMapper
 * from the three providers in that order, and newInstance constructs a new repository from them.
 */
package app.repository;

import app.dao.UpdatesDao;
import app.mapper.UpdateMapper;
import app.network.interceptors.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class UpdatesRepositoryFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    /**
     * The providers are stored unchanged with no null checks; a null one fails with
     * NullPointerException only when get() runs.
     */
    public UpdatesRepositoryFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static UpdatesRepositoryFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        return new UpdatesRepositoryFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static UpdatesRepository newInstance(MessageApi messageApi,UpdatesDao updatesDao,
            UpdateMapper updateMapper) {
        return new UpdatesRepository(messageApi, updatesDao, updateMapper);
    }

    @Override
    public UpdatesRepository get() {
        // Nothing is cached, so two get() calls yield two distinct repositories.
        return newInstance((MessageApi) firstProvider.get(), (UpdatesDao) secondProvider.get(), (UpdateMapper) thirdProvider.get());
    }
}
