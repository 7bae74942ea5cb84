package app.di.factory;

import app.config.ConfigProvider;
import app.network.interceptors.AuthInterceptor;
import app.session.UserSession;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QueryInterceptorFactory implements jg.c_2<AuthInterceptor> {
  public final NetworkModule module;

  public final jg.g_2<UserSession> firstProvider;

  public final jg.g_2<ConfigProvider> secondProvider;

  public QueryInterceptorFactory(NetworkModule module, jg.g_2<UserSession> firstProvider,
      jg.g_2<ConfigProvider> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AuthInterceptor get() {
    return provideQueryInterceptor(module, firstProvider.get(), secondProvider.get());
  }

  public static QueryInterceptorFactory create(NetworkModule module,
      jg.g_2<UserSession> firstProvider, jg.g_2<ConfigProvider> secondProvider) {
    return new QueryInterceptorFactory(module, firstProvider, secondProvider);
  }

  // Static form of get(); the module result goes through jg.f_2.d before it is returned.
  public static AuthInterceptor provideQueryInterceptor(NetworkModule instance, UserSession first,
      ConfigProvider second) {
    return jg.f_2.d(instance.provideQueryInterceptor(first, second));
  }
}
