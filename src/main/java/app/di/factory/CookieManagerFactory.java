package app.di.factory;

import app.storage.PersistentCookieManager;
import app.storage.PrefManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CookieManagerFactory implements jg.c_2<PersistentCookieManager> {
  public final NetworkModule module;

  public final jg.g_2<PrefManager> keyProvider;

  public CookieManagerFactory(NetworkModule module, jg.g_2<PrefManager> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public PersistentCookieManager get() {
    return provideCookieManager(module, keyProvider.get());
  }

  public static CookieManagerFactory create(NetworkModule module,
      jg.g_2<PrefManager> keyProvider) {
    return new CookieManagerFactory(module, keyProvider);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static PersistentCookieManager provideCookieManager(NetworkModule instance,
      PrefManager key) {
    return jg.f_2.d(instance.provideCookieManager(key));
  }
}
