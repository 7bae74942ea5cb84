package app.di.factory;

import converter.ResponseConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import http.HttpClient;
import network.GlobalApi;

/**
 * Supplies GlobalApi from NetworkModule.provideGlobalApi using an HttpClient and a
 * ResponseConverter.
 */
public final class GlobalApiFactory implements Factory<GlobalApi> {
  public final NetworkModule component;

  public final Provider<HttpClient> firstProvider;

  public final Provider<ResponseConverter> secondProvider;

  public GlobalApiFactory(NetworkModule component, Provider<HttpClient> firstProvider,
      Provider<ResponseConverter> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GlobalApi get() {
    // Both dependencies are resolved on each get(); the choice of HttpClient binding comes from
    // the create call.
    return provideGlobalApi(component, firstProvider.get(), secondProvider.get());
  }

  public static GlobalApiFactory create(NetworkModule component,
      Provider<HttpClient> firstProvider, Provider<ResponseConverter> secondProvider) {
    return new GlobalApiFactory(component, firstProvider, secondProvider);
  }

  public static GlobalApi provideGlobalApi(NetworkModule instance, HttpClient httpClient,
      ResponseConverter responseConverter) {
    // Throws when the module returns null instead of injecting it.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalApi(httpClient, responseConverter));
  }
}
