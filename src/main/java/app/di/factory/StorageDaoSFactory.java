package app.di.factory;

import app.dao.StorageDaoS;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageDaoSFactory implements jg.c_2<StorageDaoS> {
  public final DatabaseModule module;

  public final jg.g_2<TornetraDatabase> databaseProvider;

  public StorageDaoSFactory(DatabaseModule module, jg.g_2<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StorageDaoS get() {
    return provideStorageDao(module, databaseProvider.get());
  }

  public static StorageDaoSFactory create(DatabaseModule module,
      jg.g_2<TornetraDatabase> databaseProvider) {
    return new StorageDaoSFactory(module, databaseProvider);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static StorageDaoS provideStorageDao(DatabaseModule instance,
      TornetraDatabase database) {
    return jg.f_2.d(instance.provideStorageDaoS(database));
  }
}
