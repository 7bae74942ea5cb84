package app.di.factory;

import app.dao.StorageDaoY;
import com.tornetra.data.database.TornetraDatabase;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class StorageDaoYFactory implements jg.c_2<StorageDaoY> {
  public final DatabaseModule module;

  public final jg.g_2<TornetraDatabase> databaseProvider;

  public StorageDaoYFactory(DatabaseModule module, jg.g_2<TornetraDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StorageDaoY get() {
    return provideStorageDaoY(module, databaseProvider.get());
  }

  public static StorageDaoYFactory create(DatabaseModule module,
      jg.g_2<TornetraDatabase> databaseProvider) {
    return new StorageDaoYFactory(module, databaseProvider);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static StorageDaoY provideStorageDaoY(DatabaseModule instance,
      TornetraDatabase database) {
    return jg.f_2.d(instance.provideStorageDaoY(database));
  }
}
