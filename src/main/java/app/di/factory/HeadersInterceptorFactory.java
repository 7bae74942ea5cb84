/*
 * Supplies HeadersInterceptor from NetworkModule.provideHeadersInterceptor, which takes no
 * arguments. Each get() calls the module again, and nothing is cached.
 */
package app.di.factory;

import app.network.interceptors.HeadersInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class HeadersInterceptorFactory implements dagger.internal.Factory<HeadersInterceptor> {
  public final NetworkModule module;

  public HeadersInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public HeadersInterceptor get() {
    return provideHeadersInterceptor(module);
  }

  public static HeadersInterceptorFactory create(NetworkModule module) {
    return new HeadersInterceptorFactory(module);
  }

  public static HeadersInterceptor provideHeadersInterceptor(NetworkModule instance) {
    // A null from the module throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideHeadersInterceptor());
  }
}
