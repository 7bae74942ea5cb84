/*
 * Supplies StorageDaoY by passing the TornetraDatabase from databaseProvider to
 * DatabaseModule.provideStorageDaoY. get() resolves the database first and then asks the module,
 * on every call. No DAO is cached here.
 */
package app.di.factory;

import app.dao.StorageDaoY;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageDaoYFactory implements dagger.internal.Factory<StorageDaoY> {
  public final DatabaseModule module;

  public final dagger.internal.Provider<TornetraDatabase> databaseProvider;

  public StorageDaoYFactory(DatabaseModule module, dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StorageDaoY get() {
    return provideStorageDaoY(module, databaseProvider.get());
  }

  public static StorageDaoYFactory create(DatabaseModule module,
      dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    return new StorageDaoYFactory(module, databaseProvider);
  }

  public static StorageDaoY provideStorageDaoY(DatabaseModule instance,
      TornetraDatabase database) {
    // A null DAO throws NullPointerException, so injected code may assume it is present.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStorageDaoY(database));
  }
}
