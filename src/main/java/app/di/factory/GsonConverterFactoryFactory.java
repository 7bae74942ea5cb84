package app.di.factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GsonConverterFactoryFactory implements jg.c_2<ak.a_2> {
  public final AppModule module;

  public final jg.g_2<od.d_2> keyProvider;

  public GsonConverterFactoryFactory(AppModule module, jg.g_2<od.d_2> keyProvider) {
    this.module = module;
    this.keyProvider = keyProvider;
  }

  @Override
  public ak.a_2 get() {
    return provideGsonConverterFactory(module, keyProvider.get());
  }

  public static GsonConverterFactoryFactory create(AppModule module,
      jg.g_2<od.d_2> keyProvider) {
    return new GsonConverterFactoryFactory(module, keyProvider);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static ak.a_2 provideGsonConverterFactory(AppModule instance, od.d_2 key) {
    return jg.f_2.d(instance.provideGsonConverterFactory(key));
  }
}
