/*
 * Supplies a BaseUrlInterceptor from NetworkModule.provideVendorBaseUrlInterceptor.
 * GlobalBaseUrlInterceptorFactory gives the same type from a different module method.
 */
package app.di.factory;

import app.network.interceptors.BaseUrlInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreBindingFactory implements dagger.internal.Factory<BaseUrlInterceptor> {
  public final NetworkModule module;

  public CoreBindingFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public BaseUrlInterceptor get() {
    return provideCoreBinding(module);
  }

  public static CoreBindingFactory create(NetworkModule module) {
    return new CoreBindingFactory(module);
  }

  public static BaseUrlInterceptor provideCoreBinding(NetworkModule instance) {
    // A null interceptor throws NullPointerException here.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideVendorBaseUrlInterceptor());
  }
}
