/*
 * Supplies PrefManager by passing the DataStoreSettings from its provider into
 * AppModule.providePrefManager. The settings are resolved on every get(). The static
 * providePrefManager performs the module call and the null check, so direct callers use the same
 * path.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.storage.DataStoreSettings;
import app.storage.PrefManager;

public final class PrefManagerFactory implements Factory<PrefManager> {
  public final AppModule component;

  public final Provider<DataStoreSettings> provider;

  public PrefManagerFactory(AppModule component, Provider<DataStoreSettings> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public PrefManager get() {
    return providePrefManager(component, provider.get());
  }

  public static PrefManagerFactory create(AppModule component,
      Provider<DataStoreSettings> provider) {
    return new PrefManagerFactory(component, provider);
  }

  public static PrefManager providePrefManager(AppModule instance, DataStoreSettings dataStoreSettings) {
    // A null PrefManager throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePrefManager(dataStoreSettings));
  }
}
