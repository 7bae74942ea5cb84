/*
 * Supplies BaseUrlInterceptor from NetworkModule.provideBaseUrlInterceptor, with no inputs besides
 * the module. Each get() calls the module afresh because nothing is stored here. The result is
 * checked for null, and a null value throws NullPointerException before anything is returned.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import app.network.interceptors.BaseUrlInterceptor;

public final class BaseUrlInterceptorFactory implements Factory<BaseUrlInterceptor> {
  public final NetworkModule component;

  public BaseUrlInterceptorFactory(NetworkModule component) {
    this.component = component;
  }

  @Override
  public BaseUrlInterceptor get() {
    return provideBaseUrlInterceptor(component);
  }

  public static BaseUrlInterceptorFactory create(NetworkModule component) {
    return new BaseUrlInterceptorFactory(component);
  }

  public static BaseUrlInterceptor provideBaseUrlInterceptor(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideBaseUrlInterceptor());
  }
}
