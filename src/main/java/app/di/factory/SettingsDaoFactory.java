/*
 * Supplies SettingsDao by resolving the TornetraDatabase provider and handing the database to
 * DatabaseModule.provideSettingsDao. The static method carries the module call and the null check,
 * so callers holding a database can skip the provider and get the same result.
 */
package app.di.factory;

import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dao.SettingsDao;

/**
 * Supplies SettingsDao from the TornetraDatabase through DatabaseModule.provideSettingsDao.
 */
public final class SettingsDaoFactory implements Factory<SettingsDao> {
  public final DatabaseModule component;

  public final Provider<TornetraDatabase> provider;

  public SettingsDaoFactory(DatabaseModule component, Provider<TornetraDatabase> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public SettingsDao get() {
    return provideSettingsDao(component, provider.get());
  }

  public static SettingsDaoFactory create(DatabaseModule component,
      Provider<TornetraDatabase> provider) {
    return new SettingsDaoFactory(component, provider);
  }

  public static SettingsDao provideSettingsDao(DatabaseModule instance, TornetraDatabase tornetraDatabase) {
    // A null SettingsDao throws NullPointerException here rather than being injected.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsDao(tornetraDatabase));
  }
}
