/*
 * Supplies AuthApi for Dagger from NetworkModule.provideMainApi, feeding it an OkHttpClient and a
 * Retrofit Converter.Factory taken from two providers. The static provideAuthApi holds the actual
 * call, so get() and any direct caller share one path.
 */
package app.di.factory;

import retrofit2.Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import app.network.interceptors.AuthApi;

public final class AuthApiFactory implements Factory<AuthApi> {
  public final NetworkModule component;

  public final Provider<OkHttpClient> firstProvider;

  public final Provider<Converter.Factory> secondProvider;

  public AuthApiFactory(NetworkModule component, Provider<OkHttpClient> firstProvider,
      Provider<Converter.Factory> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public AuthApi get() {
    // Both dependencies are resolved on each get(), OkHttpClient first and then the converter; which
    // OkHttpClient binding arrives is decided where this factory is created.
    return provideAuthApi(component, firstProvider.get(), secondProvider.get());
  }

  public static AuthApiFactory create(NetworkModule component, Provider<OkHttpClient> firstProvider,
      Provider<Converter.Factory> secondProvider) {
    return new AuthApiFactory(component, firstProvider, secondProvider);
  }

  public static AuthApi provideAuthApi(NetworkModule instance, OkHttpClient httpClient,
      Converter.Factory responseConverter) {
    // The module method called here is provideMainApi. A null return is turned into a
    // NullPointerException by checkNotNullFromProvides rather than being passed on.
    return Preconditions.checkNotNullFromProvides(instance.provideMainApi(httpClient, responseConverter));
  }
}
