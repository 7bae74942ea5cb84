/*
 * Supplies OkHttp's HttpLoggingInterceptor from NetworkModule.provideLoggingInterceptor. It has no
 * inputs, and each get() calls the module again.
 */
package app.di.factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoggingInterceptorFactory implements dagger.internal.Factory<okhttp3.logging.HttpLoggingInterceptor> {
  public final NetworkModule module;

  public LoggingInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public okhttp3.logging.HttpLoggingInterceptor get() {
    return provideLoggingInterceptor(module);
  }

  public static LoggingInterceptorFactory create(NetworkModule module) {
    return new LoggingInterceptorFactory(module);
  }

  public static okhttp3.logging.HttpLoggingInterceptor provideLoggingInterceptor(NetworkModule instance) {
    // A null interceptor throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLoggingInterceptor());
  }
}
