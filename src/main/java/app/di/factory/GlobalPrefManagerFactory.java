/*
 * Supplies GlobalPrefManager by passing the DataStorePrefs from keyProvider to
 * AppModule.provideSessionStore. get() resolves the DataStorePrefs first, then calls the module,
 * on every call.
 */
package app.di.factory;

import app.storage.GlobalPrefManager;
import app.storage.DataStorePrefs;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalPrefManagerFactory implements dagger.internal.Factory<GlobalPrefManager> {
  public final AppModule module;

  public final dagger.internal.Provider<DataStorePrefs> keyProvider;

  public GlobalPrefManagerFactory(AppModule module, dagger.internal.Provider<DataStorePrefs> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public GlobalPrefManager get() {
    return provideGlobalPrefManager(module, keyProvider.get());
  }

  public static GlobalPrefManagerFactory create(AppModule module,
      dagger.internal.Provider<DataStorePrefs> keyProvider) {
    return new GlobalPrefManagerFactory(module, keyProvider);
  }

  public static GlobalPrefManager provideGlobalPrefManager(AppModule instance, DataStorePrefs key) {
    // The module method called is provideSessionStore; its result must be non-null, or
    // NullPointerException is thrown here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideSessionStore(key));
  }
}
