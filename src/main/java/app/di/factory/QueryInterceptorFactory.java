/*
 * Supplies AuthInterceptor from NetworkModule.provideQueryInterceptor, fed with the UserSession
 * and ConfigProvider from its two providers. DefaultQueryInterceptorFactory takes the same inputs
 * but calls provideDefaultQueryInterceptor. Each get() fetches both values and calls the module
 * again.
 */
package app.di.factory;

import app.auth.config.ConfigProvider;
import app.network.interceptors.AuthInterceptor;
import session.UserSession;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class QueryInterceptorFactory implements dagger.internal.Factory<AuthInterceptor> {
  public final NetworkModule module;

  public final dagger.internal.Provider<UserSession> firstProvider;

  public final dagger.internal.Provider<ConfigProvider> secondProvider;

  public QueryInterceptorFactory(NetworkModule module, dagger.internal.Provider<UserSession> firstProvider,
      dagger.internal.Provider<ConfigProvider> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The session is read before the config, in the parameter order of provideQueryInterceptor.
    return provideQueryInterceptor(module, firstProvider.get(), secondProvider.get());
  }

  public static QueryInterceptorFactory create(NetworkModule module,
      dagger.internal.Provider<UserSession> firstProvider, dagger.internal.Provider<ConfigProvider> secondProvider) {
    return new QueryInterceptorFactory(module, firstProvider, secondProvider);
  }

  public static AuthInterceptor provideQueryInterceptor(NetworkModule instance, UserSession first,
      ConfigProvider second) {
    // A null interceptor throws NullPointerException here instead of failing later inside a
    // request.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideQueryInterceptor(first, second));
  }
}
