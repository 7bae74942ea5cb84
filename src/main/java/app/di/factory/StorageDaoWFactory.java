/*
 * Supplies StorageDaoW by passing the TornetraDatabase from databaseProvider to
 * DatabaseModule.provideStorageDaoW. get() resolves the database first and then asks the module,
 * on every call. No DAO is cached here.
 */
package app.di.factory;

import app.dao.StorageDaoW;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageDaoWFactory implements dagger.internal.Factory<StorageDaoW> {
  public final DatabaseModule module;

  public final dagger.internal.Provider<TornetraDatabase> databaseProvider;

  public StorageDaoWFactory(DatabaseModule module, dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StorageDaoW get() {
    return provideStorageDaoW(module, databaseProvider.get());
  }

  public static StorageDaoWFactory create(DatabaseModule module,
      dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    return new StorageDaoWFactory(module, databaseProvider);
  }

  public static StorageDaoW provideStorageDaoW(DatabaseModule instance,
      TornetraDatabase database) {
    // A null DAO throws NullPointerException, so injected code may assume it is present.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStorageDaoW(database));
  }
}
