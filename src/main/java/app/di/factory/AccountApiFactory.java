package app.di.factory;

import converter.ResponseConverter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import http.HttpClient;
import network.AccountApi;

/**
 * Supplies AccountApi from NetworkModule.provideAccountApi using an HttpClient and a
 * ResponseConverter.
 */
public final class AccountApiFactory implements Factory<AccountApi> {
  public final NetworkModule component;

  public final Provider<HttpClient> firstProvider;

  public final Provider<ResponseConverter> secondProvider;

  public AccountApiFactory(NetworkModule component, Provider<HttpClient> firstProvider,
      Provider<ResponseConverter> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AccountApi get() {
    // Both providers are resolved on each get(); which HttpClient binding is passed in is fixed by
    // whoever calls create, not by this class.
    return provideAccountApi(component, firstProvider.get(), secondProvider.get());
  }

  public static AccountApiFactory create(NetworkModule component,
      Provider<HttpClient> firstProvider, Provider<ResponseConverter> secondProvider) {
    return new AccountApiFactory(component, firstProvider, secondProvider);
  }

  public static AccountApi provideAccountApi(NetworkModule instance, HttpClient httpClient,
      ResponseConverter responseConverter) {
    // Throws if the module returns null, so AccountApi is never injected as null.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(httpClient, responseConverter));
  }
}
