package app.di.factory;

import android.content.Context;
import com.tornetra.client.app.TorneTraApp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationContextFactory implements jg.c_2<Context> {
  public final SystemServicesModule module;

  public final jg.g_2<TorneTraApp> appProvider;

  public ApplicationContextFactory(SystemServicesModule module, jg.g_2<TorneTraApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module, appProvider.get());
  }

  public static ApplicationContextFactory create(SystemServicesModule module,
      jg.g_2<TorneTraApp> appProvider) {
    return new ApplicationContextFactory(module, appProvider);
  }

  // The module method is provideContext; its result goes through jg.f_2.d before it is returned.
  public static Context provideApplicationContext(SystemServicesModule instance,
      TorneTraApp app) {
    return jg.f_2.d(instance.provideContext(app));
  }
}
