/*
 * Supplies ConnectivityManager: get() reads a Context from contextProvider and passes it, with
 * SystemServicesModule, to provideConnectivityManager. The factory holds only the module and the
 * provider, so each get() repeats the lookup.
 */
package app.di.factory;

import android.content.Context;
import android.net.ConnectivityManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityManagerFactory implements dagger.internal.Factory<ConnectivityManager> {
  public final SystemServicesModule module;

  public final dagger.internal.Provider<Context> contextProvider;

  public ConnectivityManagerFactory(SystemServicesModule module,
      dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static ConnectivityManagerFactory create(SystemServicesModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new ConnectivityManagerFactory(module, contextProvider);
  }

  public static ConnectivityManager provideConnectivityManager(SystemServicesModule instance,
      Context context) {
    // checkNotNullFromProvides turns a null manager into a NullPointerException, so injected code
    // may assume a value is present.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideConnectivityManager(context));
  }
}
