/*
 * Turns the TornetraDatabase from the provider into a FinalGradesDao through the module on every
 * get(). Nothing is cached here, so if the provider hands out one shared database, every DAO
 * returned is built from that same database object.
 */
package app.di.factory;

import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dao.FinalGradesDao;

/**
 * Supplies FinalGradesDao from the TornetraDatabase through DatabaseModule.provideFinalGradesDao.
 */
public final class FinalGradesDaoFactory implements Factory<FinalGradesDao> {
  public final DatabaseModule component;

  public final Provider<TornetraDatabase> provider;

  public FinalGradesDaoFactory(DatabaseModule component, Provider<TornetraDatabase> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public FinalGradesDao get() {
    return provideFinalGradesDao(component, provider.get());
  }

  public static FinalGradesDaoFactory create(DatabaseModule component,
      Provider<TornetraDatabase> provider) {
    return new FinalGradesDaoFactory(component, provider);
  }

  public static FinalGradesDao provideFinalGradesDao(DatabaseModule instance, TornetraDatabase tornetraDatabase) {
    // The module result is null-checked, and null throws NullPointerException instead of reaching
    // the injected class.
    return Preconditions.checkNotNullFromProvides(instance.provideFinalGradesDao(tornetraDatabase));
  }
}
