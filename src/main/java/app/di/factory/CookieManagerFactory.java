/*
 * Supplies PersistentCookieManager by handing the PrefManager from keyProvider to
 * NetworkModule.provideCookieManager. get() resolves that argument and calls the module on every
 * call; nothing is stored besides the module and the provider.
 */
package app.di.factory;

import app.storage.PersistentCookieManager;
import app.storage.PrefManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CookieManagerFactory implements dagger.internal.Factory<PersistentCookieManager> {
  public final NetworkModule module;

  public final dagger.internal.Provider<PrefManager> keyProvider;

  public CookieManagerFactory(NetworkModule module, dagger.internal.Provider<PrefManager> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public PersistentCookieManager get() {
    return provideCookieManager(module, keyProvider.get());
  }

  public static CookieManagerFactory create(NetworkModule module,
      dagger.internal.Provider<PrefManager> keyProvider) {
    return new CookieManagerFactory(module, keyProvider);
  }

  public static PersistentCookieManager provideCookieManager(NetworkModule instance,
      PrefManager key) {
    // The PrefManager is resolved before the module runs, and a null result from the module throws
    // NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCookieManager(key));
  }
}
