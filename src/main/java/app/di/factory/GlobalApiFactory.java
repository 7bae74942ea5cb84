/*
 * Provides GlobalApi for Dagger through NetworkModule.provideGlobalApi, giving it an OkHttpClient
 * and a Retrofit Converter.Factory drawn from two providers. create only stores its arguments, and
 * nothing is resolved until get() runs. The static provideGlobalApi carries the module call so it
 * can also be used directly.
 */
package app.di.factory;

import retrofit2.Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import app.network.interceptors.GlobalApi;

public final class GlobalApiFactory implements Factory<GlobalApi> {
  public final NetworkModule component;

  public final Provider<OkHttpClient> firstProvider;

  public final Provider<Converter.Factory> secondProvider;

  public GlobalApiFactory(NetworkModule component, Provider<OkHttpClient> firstProvider,
      Provider<Converter.Factory> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public GlobalApi get() {
    // Both dependencies are resolved on each get(); the choice of OkHttpClient binding comes from
    // the create call.
    return provideGlobalApi(component, firstProvider.get(), secondProvider.get());
  }

  public static GlobalApiFactory create(NetworkModule component,
      Provider<OkHttpClient> firstProvider, Provider<Converter.Factory> secondProvider) {
    return new GlobalApiFactory(component, firstProvider, secondProvider);
  }

  public static GlobalApi provideGlobalApi(NetworkModule instance, OkHttpClient httpClient,
      Converter.Factory responseConverter) {
    // Null from the module is rejected with NullPointerException, so an injected GlobalApi is
    // never null; the module call is repeated on every invocation.
    return Preconditions.checkNotNullFromProvides(instance.provideGlobalApi(httpClient, responseConverter));
  }
}
