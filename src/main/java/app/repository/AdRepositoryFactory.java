/*
 * Supplies AdRepository objects. The three providers are stored by the constructor or by create().
 * Each get() call pulls a MessageApi, an AdDao and a TargetingDao from them in that order and
 * hands them to newInstance, which builds a new repository every time.
 */
package app.repository;

import app.dao.AdDao;
import app.dao.TargetingDao;
import app.network.interceptors.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AdRepositoryFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public AdRepositoryFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static AdRepositoryFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        return new AdRepositoryFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static AdRepository newInstance(MessageApi messageApi,AdDao adDao,TargetingDao dao) {
        return new AdRepository(messageApi, adDao, dao);
    }

    @Override
    public AdRepository get() {
        // Arguments evaluate left to right, so the providers are read first to third. Because the
        // providers are raw, a provider yielding the wrong type compiles and fails only here, with
        // ClassCastException.
        return newInstance((MessageApi) firstProvider.get(), (AdDao) secondProvider.get(), (TargetingDao) thirdProvider.get());
    }
}
