/*
 * Supplies StorageDaoS by passing the TornetraDatabase from databaseProvider to
 * DatabaseModule.provideStorageDaoS. get() resolves the database first and then asks the module,
 * on every call.
 */
package app.di.factory;

import app.dao.StorageDaoS;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageDaoSFactory implements dagger.internal.Factory<StorageDaoS> {
  public final DatabaseModule module;

  public final dagger.internal.Provider<TornetraDatabase> databaseProvider;

  public StorageDaoSFactory(DatabaseModule module, dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StorageDaoS get() {
    return provideStorageDao(module, databaseProvider.get());
  }

  public static StorageDaoSFactory create(DatabaseModule module,
      dagger.internal.Provider<TornetraDatabase> databaseProvider) {
    return new StorageDaoSFactory(module, databaseProvider);
  }

  public static StorageDaoS provideStorageDao(DatabaseModule instance,
      TornetraDatabase database) {
    // The static helper is named provideStorageDao but calls provideStorageDaoS; a null result
    // throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideStorageDaoS(database));
  }
}
