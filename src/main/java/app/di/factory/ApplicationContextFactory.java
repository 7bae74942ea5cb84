/*
 * Gives Dagger the app Context by passing the TorneTraApp from appProvider to
 * SystemServicesModule.provideContext. Each get() fetches the app again and keeps no result. The
 * constructor and create() only store the module and the provider.
 */
package app.di.factory;

import android.content.Context;
import com.tornetra.client.app.TorneTraApp;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApplicationContextFactory implements dagger.internal.Factory<Context> {
  public final SystemServicesModule module;

  public final dagger.internal.Provider<TorneTraApp> appProvider;

  public ApplicationContextFactory(SystemServicesModule module, dagger.internal.Provider<TorneTraApp> appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  @Override
  public Context get() {
    return provideApplicationContext(module, appProvider.get());
  }

  public static ApplicationContextFactory create(SystemServicesModule module,
      dagger.internal.Provider<TorneTraApp> appProvider) {
    return new ApplicationContextFactory(module, appProvider);
  }

  public static Context provideApplicationContext(SystemServicesModule instance,
      TorneTraApp app) {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a
    // missing Context fails here rather than in a consumer.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideContext(app));
  }
}
