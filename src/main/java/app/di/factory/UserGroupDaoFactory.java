/*
 * Supplies UserGroupDao by passing the TornetraDatabase from databaseProvider to
 * DatabaseModule.provideUserGroupDao. get() resolves the database first and then asks the module,
 * on every call. No DAO is cached here.
 */
package app.di.factory;

import app.dao.UserGroupDao;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserGroupDaoFactory implements dagger.internal.Factory<UserGroupDao> {
  public final DatabaseModule module;

  public final dagger.internal.Provider<TornetraDatabase> databaseProvider;

  public UserGroupDaoFactory(DatabaseModule module, dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserGroupDao get() {
    return provideUserGroupDao(module, databaseProvider.get());
  }

  public static UserGroupDaoFactory create(DatabaseModule module,
      dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    return new UserGroupDaoFactory(module, databaseProvider);
  }

  public static UserGroupDao provideUserGroupDao(DatabaseModule instance,
      TornetraDatabase database) {
    // A null DAO throws NullPointerException, so injected code may assume it is present.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideUserGroupDao(database));
  }
}
