/*
 * Each get() call reads the GlobalApi provider, then the SchoolMapper provider, and newInstance
 * creates a new SchoolSearchRepository from the two values.
 */
package app.repository;

import app.mapper.SchoolMapper;
import app.network.interceptors.GlobalApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

/**
 * Builds a SchoolSearchRepository from the global API and a school mapper, rather than the message
 * API.
 */
public final class SchoolsRepositoryImplFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public SchoolsRepositoryImplFactory(Provider firstProvider,Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static SchoolsRepositoryImplFactory create(Provider firstProvider,Provider secondProvider) {
        return new SchoolsRepositoryImplFactory(firstProvider, secondProvider);
    }

    /**
     * The object built is a SchoolSearchRepository, whose name differs from the factory's; no
     * other setup happens after construction.
     */
    public static SchoolSearchRepository newInstance(GlobalApi globalApi,SchoolMapper schoolMapper) {
        return new SchoolSearchRepository(globalApi, schoolMapper);
    }

    @Override
    public SchoolSearchRepository get() {
        // A wrong provider order raises ClassCastException here, because the raw providers are not
        // checked until the cast.
        return newInstance((GlobalApi) firstProvider.get(), (SchoolMapper) secondProvider.get());
    }
}
