/*
 * Supplies a BaseUrlInterceptor from NetworkModule.provideGlobalBaseUrlInterceptor.
 * CoreBindingFactory returns the same type from provideVendorBaseUrlInterceptor, so the two are
 * distinct bindings.
 */
package app.di.factory;

import app.network.interceptors.BaseUrlInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GlobalBaseUrlInterceptorFactory implements dagger.internal.Factory<BaseUrlInterceptor> {
  public final NetworkModule module;

  public GlobalBaseUrlInterceptorFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BaseUrlInterceptor get() {
    return provideGlobalBaseUrlInterceptor(module);
  }

  public static GlobalBaseUrlInterceptorFactory create(NetworkModule module) {
    return new GlobalBaseUrlInterceptorFactory(module);
  }

  public static BaseUrlInterceptor provideGlobalBaseUrlInterceptor(NetworkModule instance) {
    // A null interceptor throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideGlobalBaseUrlInterceptor());
  }
}
