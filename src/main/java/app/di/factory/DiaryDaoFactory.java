/*
 * Resolves a TornetraDatabase from the provider on each get() and asks DatabaseModule for the
 * DiaryDao built on it. The factory holds only the module and the provider, so the DAO it returns
 * is whatever the module hands back for that database instance.
 */
package app.di.factory;

import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dao.DiaryDao;

/**
 * Supplies DiaryDao from the TornetraDatabase through DatabaseModule.provideDiaryDao.
 */
public final class DiaryDaoFactory implements Factory<DiaryDao> {
  public final DatabaseModule component;

  public final Provider<TornetraDatabase> provider;

  public DiaryDaoFactory(DatabaseModule component, Provider<TornetraDatabase> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public DiaryDao get() {
    return provideDiaryDao(component, provider.get());
  }

  public static DiaryDaoFactory create(DatabaseModule component,
      Provider<TornetraDatabase> provider) {
    return new DiaryDaoFactory(component, provider);
  }

  public static DiaryDao provideDiaryDao(DatabaseModule instance, TornetraDatabase tornetraDatabase) {
    // checkNotNullFromProvides turns a null DAO into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideDiaryDao(tornetraDatabase));
  }
}
