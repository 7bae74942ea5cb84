/*
 * Supplies PeriodRepositoryImpl objects. get() reads a MessageApi, a PeriodDao and a PeriodMapper
 * from the three providers, left to right, and newInstance wraps them in a new repository on each
 * call.
 */
package app.repository;

import app.dao.PeriodDao;
import app.mapper.PeriodMapper;
import app.network.interceptors.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class PeriodRepositoryImplFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public PeriodRepositoryImplFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static PeriodRepositoryImplFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        return new PeriodRepositoryImplFactory(firstProvider, secondProvider, thirdProvider);
    }

    /**
     * Static, so the repository can also be built from ready objects without the providers; no
     * state of the factory is used.
     */
    public static PeriodRepositoryImpl newInstance(MessageApi messageApi,PeriodDao periodDao,
            PeriodMapper periodMapper) {
        return new PeriodRepositoryImpl(messageApi, periodDao, periodMapper);
    }

    @Override
    public PeriodRepositoryImpl get() {
        // The factory reads each provider once per call and keeps nothing, so any reuse of the
        // dependencies is up to the providers themselves.
        return newInstance((MessageApi) firstProvider.get(), (PeriodDao) secondProvider.get(), (PeriodMapper) thirdProvider.get());
    }
}
