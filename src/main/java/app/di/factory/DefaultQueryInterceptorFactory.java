package app.di.factory;

import app.config.ConfigProvider;
import app.network.interceptors.AuthInterceptor;
import app.session.UserSession;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultQueryInterceptorFactory implements jg.c_2<AuthInterceptor> {
  public final NetworkModule module;

  public final jg.g_2<UserSession> firstProvider;

  public final jg.g_2<ConfigProvider> secondProvider;

  public DefaultQueryInterceptorFactory(NetworkModule module, jg.g_2<UserSession> firstProvider,
      jg.g_2<ConfigProvider> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideDefaultQueryInterceptor(module, firstProvider.get(), secondProvider.get());
  }

  public static DefaultQueryInterceptorFactory create(NetworkModule module,
      jg.g_2<UserSession> firstProvider, jg.g_2<ConfigProvider> secondProvider) {
    return new DefaultQueryInterceptorFactory(module, firstProvider, secondProvider);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static AuthInterceptor provideDefaultQueryInterceptor(NetworkModule instance,
      UserSession first, ConfigProvider second) {
    return jg.f_2.d(instance.provideDefaultQueryInterceptor(first, second));
  }
}
