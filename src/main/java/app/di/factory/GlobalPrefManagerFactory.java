package app.di.factory;

import app.storage.GlobalPrefManager;
import app.storage.SessionStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalPrefManagerFactory implements jg.c_2<GlobalPrefManager> {
  public final AppModule module;

  public final jg.g_2<SessionStore> keyProvider;

  public GlobalPrefManagerFactory(AppModule module, jg.g_2<SessionStore> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public GlobalPrefManager get() {
    return provideGlobalPrefManager(module, keyProvider.get());
  }

  public static GlobalPrefManagerFactory create(AppModule module,
      jg.g_2<SessionStore> keyProvider) {
    return new GlobalPrefManagerFactory(module, keyProvider);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static GlobalPrefManager provideGlobalPrefManager(AppModule instance, SessionStore key) {
    return jg.f_2.d(instance.provideSessionStore(key));
  }
}
