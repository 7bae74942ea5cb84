/*
 * Supplies ConfigProvider from AppModule.provideAppConfig, which takes no arguments; every get()
 * calls the module again.
 */
package app.di.factory;

import app.auth.config.ConfigProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ConfigProviderFactory implements dagger.internal.Factory<ConfigProvider> {
  public final AppModule module;

  public ConfigProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public ConfigProvider get() {
    return provideAppConfig(module);
  }

  public static ConfigProviderFactory create(AppModule module) {
    return new ConfigProviderFactory(module);
  }

  public static ConfigProvider provideAppConfig(AppModule instance) {
    // A null config throws NullPointerException here instead of surfacing later in its consumers.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideAppConfig());
  }
}
