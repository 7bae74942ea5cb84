package app.di.factory;

import app.dao.StorageDaoW;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageDaoWFactory implements jg.c_2<StorageDaoW> {
  public final DatabaseModule module;

  public final jg.g_2<TornetraDatabase> databaseProvider;

  public StorageDaoWFactory(DatabaseModule module, jg.g_2<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StorageDaoW get() {
    return provideStorageDaoW(module, databaseProvider.get());
  }

  public static StorageDaoWFactory create(DatabaseModule module,
      jg.g_2<TornetraDatabase> databaseProvider) {
    return new StorageDaoWFactory(module, databaseProvider);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static StorageDaoW provideStorageDaoW(DatabaseModule instance,
      TornetraDatabase database) {
    return jg.f_2.d(instance.provideStorageDaoW(database));
  }
}
