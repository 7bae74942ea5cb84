/*
 * Gets the TornetraDatabase from the provider each time get() runs and passes it to
 * DatabaseModule.provideHomeworkDao. The database is resolved before the module call, so an
 * exception from the database provider stops get() before the module is reached.
 */
package app.di.factory;

import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dao.HomeworkDao;

/**
 * Supplies HomeworkDao from the TornetraDatabase through DatabaseModule.provideHomeworkDao.
 */
public final class HomeworkDaoFactory implements Factory<HomeworkDao> {
  public final DatabaseModule component;

  public final Provider<TornetraDatabase> provider;

  public HomeworkDaoFactory(DatabaseModule component, Provider<TornetraDatabase> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public HomeworkDao get() {
    return provideHomeworkDao(component, provider.get());
  }

  public static HomeworkDaoFactory create(DatabaseModule component,
      Provider<TornetraDatabase> provider) {
    return new HomeworkDaoFactory(component, provider);
  }

  public static HomeworkDao provideHomeworkDao(DatabaseModule instance, TornetraDatabase tornetraDatabase) {
    // A null HomeworkDao from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideHomeworkDao(tornetraDatabase));
  }
}
