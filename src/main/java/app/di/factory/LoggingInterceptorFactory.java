package app.di.factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggingInterceptorFactory implements jg.c_2<uj.a_2> {
  public final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public uj.a_2 get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static uj.a_2 provideLoggingInterceptor(NetworkModule instance) {
    return jg.f_2.d(instance.provideLoggingInterceptor());
  }
}
