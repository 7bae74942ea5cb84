/*
 * Supplies StorageDaoE by passing the TornetraDatabase from databaseProvider to
 * DatabaseModule.provideStorageDaoE. get() resolves the database first and then asks the module,
 * on every call. No DAO is cached here.
 */
package app.di.factory;

import app.dao.StorageDaoE;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageDaoEFactory implements dagger.internal.Factory<StorageDaoE> {
  public final DatabaseModule module;

  public final dagger.internal.Provider<TornetraDatabase> databaseProvider;

  public StorageDaoEFactory(DatabaseModule module, dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StorageDaoE get() {
    return provideStorageDaoE(module, databaseProvider.get());
  }

  public static StorageDaoEFactory create(DatabaseModule module,
      dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    return new StorageDaoEFactory(module, databaseProvider);
  }

  public static StorageDaoE provideStorageDaoE(DatabaseModule instance,
      TornetraDatabase database) {
    // A null DAO throws NullPointerException, so repositories that receive it may assume it is
    // present.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStorageDaoE(database));
  }
}
