package app.di.factory;

import app.network.interceptors.BaseUrlInterceptor;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CoreBindingFactory implements jg.c_2<BaseUrlInterceptor> {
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

  // The module result goes through jg.f_2.d before it is returned.
  public static BaseUrlInterceptor provideCoreBinding(NetworkModule instance) {
    return jg.f_2.d(instance.provideVendorBaseUrlInterceptor());
  }
}
