/*
 * Builds the AccountApi binding for Dagger by passing an OkHttpClient and a Retrofit
 * Converter.Factory into NetworkModule.provideAccountApi. Instances made by create keep the module
 * and both providers. get() resolves the providers and delegates to the static provideAccountApi,
 * which callers can also use directly with values they already hold.
 */
package app.di.factory;

import retrofit2.Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import app.network.interceptors.AccountApi;

public final class AccountApiFactory implements Factory<AccountApi> {
  public final NetworkModule component;

  public final Provider<OkHttpClient> firstProvider;

  public final Provider<Converter.Factory> secondProvider;

  public AccountApiFactory(NetworkModule component, Provider<OkHttpClient> firstProvider,
      Provider<Converter.Factory> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AccountApi get() {
    // Both providers are resolved on each get(); which OkHttpClient binding is passed in is fixed by
    // whoever calls create, not by this class.
    return provideAccountApi(component, firstProvider.get(), secondProvider.get());
  }

  public static AccountApiFactory create(NetworkModule component,
      Provider<OkHttpClient> firstProvider, Provider<Converter.Factory> secondProvider) {
    return new AccountApiFactory(component, firstProvider, secondProvider);
  }

  public static AccountApi provideAccountApi(NetworkModule instance, OkHttpClient httpClient,
      Converter.Factory responseConverter) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so get()
    // never hands out a null AccountApi.
    return Preconditions.checkNotNullFromProvides(instance.provideAccountApi(httpClient, responseConverter));
  }
}
