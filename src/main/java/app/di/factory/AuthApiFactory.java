package app.di.factory;

import converter.ResponseConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import http.HttpClient;
import app.network.interceptors.AuthApi;

/**
 * Supplies AuthApi from NetworkModule.provideMainApi using an HttpClient and a ResponseConverter
 * from two providers.
 */
public final class AuthApiFactory implements Factory<AuthApi> {
  public final NetworkModule component;

  public final Provider<HttpClient> firstProvider;

  public final Provider<ResponseConverter> secondProvider;

  public AuthApiFactory(NetworkModule component, Provider<HttpClient> firstProvider,
      Provider<ResponseConverter> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AuthApi get() {
    // Both dependencies are resolved on each get(), HttpClient first and then the converter; which
    // HttpClient binding arrives is decided where this factory is created.
    return provideAuthApi(component, firstProvider.get(), secondProvider.get());
  }

  public static AuthApiFactory create(NetworkModule component, Provider<HttpClient> firstProvider,
      Provider<ResponseConverter> secondProvider) {
    return new AuthApiFactory(component, firstProvider, secondProvider);
  }

  public static AuthApi provideAuthApi(NetworkModule instance, HttpClient httpClient,
      ResponseConverter responseConverter) {
    // The module method is provideMainApi; a null result throws here, so AuthApi is never injected
    // as null.
    return Preconditions.checkNotNullFromProvides(instance.provideMainApi(httpClient, responseConverter));
  }
}
