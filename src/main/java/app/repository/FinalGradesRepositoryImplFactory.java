/*
 * Supplies FinalGradesRepository objects. get() reads a MessageApi and a FinalGradesDao from its
 * two providers and passes them to newInstance, which creates a new repository on each call.
 */
package app.repository;

import app.dao.FinalGradesDao;
import app.network.interceptors.MessageApi;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class FinalGradesRepositoryImplFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public FinalGradesRepositoryImplFactory(Provider firstProvider,Provider secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static FinalGradesRepositoryImplFactory create(Provider firstProvider,Provider secondProvider) {
        return new FinalGradesRepositoryImplFactory(firstProvider, secondProvider);
    }

    /**
     * Returns FinalGradesRepository itself, constructed from the two dependencies with no further
     * setup.
     */
    public static FinalGradesRepository newInstance(MessageApi messageApi,FinalGradesDao finalGradesDao) {
        return new FinalGradesRepository(messageApi, finalGradesDao);
    }

    @Override
    public FinalGradesRepository get() {
        return newInstance((MessageApi) firstProvider.get(), (FinalGradesDao) secondProvider.get());
    }
}
