package app.di.factory;

import android.content.Context;
import android.net.ConnectivityManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConnectivityManagerFactory implements jg.c_2<ConnectivityManager> {
  public final SystemServicesModule module;

  public final jg.g_2<Context> contextProvider;

  public ConnectivityManagerFactory(SystemServicesModule module,
      jg.g_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityManager get() {
    return provideConnectivityManager(module, contextProvider.get());
  }

  public static ConnectivityManagerFactory create(SystemServicesModule module,
      jg.g_2<Context> contextProvider) {
    return new ConnectivityManagerFactory(module, contextProvider);
  }

  // Static form of get(); the module result goes through jg.f_2.d before it is returned.
  public static ConnectivityManager provideConnectivityManager(SystemServicesModule instance,
      Context context) {
    return jg.f_2.d(instance.provideConnectivityManager(context));
  }
}
