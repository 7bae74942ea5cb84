/*
 * Supplies DiaryRepositoryImpl objects. get() reads the MessageApi, DiaryDao and DiaryMapper
 * providers once each, left to right, and hands the results to newInstance, which constructs a new
 * repository on each call.
 */
package app.repository;

import app.dao.DiaryDao;
import app.mapper.DiaryMapper;
import app.network.interceptors.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class DiaryRepositoryImplFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public DiaryRepositoryImplFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
    }

    public static DiaryRepositoryImplFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider) {
        return new DiaryRepositoryImplFactory(firstProvider, secondProvider, thirdProvider);
    }

    public static DiaryRepositoryImpl newInstance(MessageApi messageApi,DiaryDao diaryDao,DiaryMapper diaryMapper) {
        return new DiaryRepositoryImpl(messageApi, diaryDao, diaryMapper);
    }

    @Override
    public DiaryRepositoryImpl get() {
        // The providers are raw, so the casts are checked only when this line runs; a provider
        // bound to the wrong type fails here, not at construction.
        return newInstance((MessageApi) firstProvider.get(), (DiaryDao) secondProvider.get(), (DiaryMapper) thirdProvider.get());
    }
}
