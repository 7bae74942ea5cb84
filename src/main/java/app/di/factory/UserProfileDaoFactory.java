/*
 * Supplies UserProfileDao: each get() resolves a TornetraDatabase, then
 * DatabaseModule.provideUserProfileDao builds the DAO from it. An exception from the database
 * provider ends get() before the module is reached, and nothing is kept between calls beyond the
 * module and the provider.
 */
package app.di.factory;

import com.tornetra.data.database.TornetraDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.dao.UserProfileDao;

/**
 * Supplies UserProfileDao from the TornetraDatabase through DatabaseModule.provideUserProfileDao.
 */
public final class UserProfileDaoFactory implements Factory<UserProfileDao> {
  public final DatabaseModule component;

  public final Provider<TornetraDatabase> provider;

  public UserProfileDaoFactory(DatabaseModule component, Provider<TornetraDatabase> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public UserProfileDao get() {
    return provideUserProfileDao(component, provider.get());
  }

  public static UserProfileDaoFactory create(DatabaseModule component,
      Provider<TornetraDatabase> provider) {
    return new UserProfileDaoFactory(component, provider);
  }

  public static UserProfileDao provideUserProfileDao(DatabaseModule instance, TornetraDatabase tornetraDatabase) {
    // Null from the module is converted into a NullPointerException by checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideUserProfileDao(tornetraDatabase));
  }
}
