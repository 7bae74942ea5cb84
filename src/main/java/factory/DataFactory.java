/*
 * Dagger factory that builds a new ObservePeriodsUseCase on each get(), taking a period repository
 * from the first provider and a local state repository from the second. The providers are raw, so
 * their types are checked only by the casts made when the use case is built.
 */
package factory;

import dagger.internal.Factory;

import dagger.internal.Provider;

import repository.LocalStateRepository;
import app.profile.PeriodRepository;
import periods.ObservePeriodsUseCase;

public final class DataFactory implements Factory<ObservePeriodsUseCase> {
    
    public final Provider firstProvider;
    
    public final Provider secondProvider;

    public DataFactory(Provider periodRepositoryProvider, Provider localStateRepositoryProvider) {
        firstProvider = periodRepositoryProvider;
        secondProvider = localStateRepositoryProvider;
    }

    public static DataFactory create(Provider periodRepository, Provider stateRepositoryProvider) {
        return new DataFactory(periodRepository, stateRepositoryProvider);
    }

    public static ObservePeriodsUseCase newInstance(PeriodRepository periodRepository, LocalStateRepository localStateRepository) {
        return new ObservePeriodsUseCase(periodRepository, localStateRepository);
    }

    @Override
    public ObservePeriodsUseCase get() {
        // Both providers are queried on every call, and a provider yielding the wrong type fails
        // here with ClassCastException.
        return DataFactory.newInstance((PeriodRepository)this.firstProvider.get(), (LocalStateRepository)this.secondProvider.get());
    }
}
