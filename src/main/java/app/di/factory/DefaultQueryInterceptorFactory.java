/*
 * Supplies AuthInterceptor from NetworkModule.provideDefaultQueryInterceptor, fed with the
 * UserSession and ConfigProvider from its two providers. QueryInterceptorFactory has the same
 * inputs and output type but calls provideQueryInterceptor, so which factory is wired in decides
 * which interceptor a consumer gets. Each get() fetches both inputs and calls the module again.
 */
package app.di.factory;

import app.auth.config.ConfigProvider;
import app.network.interceptors.AuthInterceptor;
import session.UserSession;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DefaultQueryInterceptorFactory implements dagger.internal.Factory<AuthInterceptor> {
  public final NetworkModule module;

  public final dagger.internal.Provider<UserSession> firstProvider;

  public final dagger.internal.Provider<ConfigProvider> secondProvider;

  public DefaultQueryInterceptorFactory(NetworkModule module, dagger.internal.Provider<UserSession> firstProvider,
      dagger.internal.Provider<ConfigProvider> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AuthInterceptor get() {
    // The session is fetched before the config, matching the module method's parameter order.
    return provideDefaultQueryInterceptor(module, firstProvider.get(), secondProvider.get());
  }

  public static DefaultQueryInterceptorFactory create(NetworkModule module,
      dagger.internal.Provider<UserSession> firstProvider, dagger.internal.Provider<ConfigProvider> secondProvider) {
    return new DefaultQueryInterceptorFactory(module, firstProvider, secondProvider);
  }

  public static AuthInterceptor provideDefaultQueryInterceptor(NetworkModule instance,
      UserSession first, ConfigProvider second) {
    // A null interceptor throws NullPointerException before it can be added anywhere.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideDefaultQueryInterceptor(first, second));
  }
}
