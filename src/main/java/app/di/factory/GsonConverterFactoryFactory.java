/*
 * Supplies Retrofit's GsonConverterFactory by passing the Gson from keyProvider to
 * AppModule.provideGsonConverterFactory. The Gson instance decides how bodies are serialized, so
 * swapping the Gson binding changes every converter built here.
 */
package app.di.factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonConverterFactoryFactory implements dagger.internal.Factory<retrofit2.converter.gson.GsonConverterFactory> {
  public final AppModule module;

  public final dagger.internal.Provider<com.google.gson.Gson> keyProvider;

  public GsonConverterFactoryFactory(AppModule module, dagger.internal.Provider<com.google.gson.Gson> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public retrofit2.converter.gson.GsonConverterFactory get() {
    return provideGsonConverterFactory(module, keyProvider.get());
  }

  public static GsonConverterFactoryFactory create(AppModule module,
      dagger.internal.Provider<com.google.gson.Gson> keyProvider) {
    return new GsonConverterFactoryFactory(module, keyProvider);
  }

  public static retrofit2.converter.gson.GsonConverterFactory provideGsonConverterFactory(AppModule instance, com.google.gson.Gson key) {
    // A null converter factory throws NullPointerException here, before Retrofit is configured
    // with it.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGsonConverterFactory(key));
  }
}
