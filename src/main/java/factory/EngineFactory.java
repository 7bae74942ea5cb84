/*
 * Dagger factory that builds a new PeriodStateUseCase on each get() from a local state repository
 * and a period repository. Its provider order is local state first, the reverse of DataFactory, so
 * arguments swapped in create would surface only as a ClassCastException in get().
 */
package factory;

import dagger.internal.Factory;

import dagger.internal.Provider;

import repository.LocalStateRepository;
import app.profile.PeriodRepository;

public final class EngineFactory implements Factory<PeriodStateUseCase> {
   
   public final Provider firstProvider;
   
   public final Provider secondProvider;

   public EngineFactory(Provider localStateRepositoryProvider, Provider periodRepositoryProvider) {
      this.firstProvider = localStateRepositoryProvider;
      secondProvider = periodRepositoryProvider;
   }

   public static EngineFactory create(Provider localStateRepository, Provider periodRepositoryProvider) {
      return new EngineFactory(localStateRepository, periodRepositoryProvider);
   }

   public static PeriodStateUseCase newInstance(LocalStateRepository localStateRepository, PeriodRepository periodRepository) {
      return new PeriodStateUseCase(localStateRepository, periodRepository);
   }

   @Override
   public PeriodStateUseCase get() {
      // Both providers are queried on every call.
      return EngineFactory.newInstance((LocalStateRepository)this.firstProvider.get(), (PeriodRepository)this.secondProvider.get());
   }
}
