package factory;

import dagger.internal.Factory;

import jg.g_2;

import app.profile.LocalStateRepository;
import app.profile.PeriodRepository;

/**
 * Dagger factory that builds a new ObservePeriodsUseCase on every get(); nothing is cached.
 */
public final class DataFactory implements Factory<ObservePeriodsUseCase> {
    
    public final g_2 firstProvider;
    
    public final g_2 secondProvider;

    /**
     * Argument order matters: the first provider must yield a PeriodRepository and the second a
     * LocalStateRepository, the reverse of EngineFactory.
     */
    public DataFactory(g_2 periodRepositoryProvider, g_2 localStateRepositoryProvider) {
        firstProvider = periodRepositoryProvider;
        secondProvider = localStateRepositoryProvider;
    }

    public static DataFactory create(g_2 periodRepository, g_2 stateRepositoryProvider) {
        return new DataFactory(periodRepository, stateRepositoryProvider);
    }

    public static ObservePeriodsUseCase newInstance(PeriodRepository periodRepository, LocalStateRepository localStateRepository) {
        return new ObservePeriodsUseCase(periodRepository, localStateRepository);
    }

    @Override
    public ObservePeriodsUseCase get() {
        // A provider of the wrong type fails here with ClassCastException, not when the factory is
        // created.
        return DataFactory.newInstance((PeriodRepository)this.firstProvider.get(), (LocalStateRepository)this.secondProvider.get());
    }
}
