/*
 * Supplies ScheduleDao in two steps: get() reads the TornetraDatabase provider, then the static
 * provideScheduleDao asks DatabaseModule for the DAO on that database. Both steps happen on every
 * call, because this class stores only the module and the provider.
 */
package app.di.factory;

import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dao.ScheduleDao;

/**
 * Supplies ScheduleDao from the TornetraDatabase through DatabaseModule.provideScheduleDao.
 */
public final class ScheduleDaoFactory implements Factory<ScheduleDao> {
  public final DatabaseModule component;

  public final Provider<TornetraDatabase> provider;

  public ScheduleDaoFactory(DatabaseModule component, Provider<TornetraDatabase> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public ScheduleDao get() {
    return provideScheduleDao(component, provider.get());
  }

  public static ScheduleDaoFactory create(DatabaseModule component,
      Provider<TornetraDatabase> provider) {
    return new ScheduleDaoFactory(component, provider);
  }

  public static ScheduleDao provideScheduleDao(DatabaseModule instance, TornetraDatabase tornetraDatabase) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideScheduleDao(tornetraDatabase));
  }
}
