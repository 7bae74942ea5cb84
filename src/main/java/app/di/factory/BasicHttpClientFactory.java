/*
 * Assembles an OkHttpClient for Dagger from a builder and three interceptors through
 * NetworkModule.provideBasicHttpClient. get() resolves the four providers and passes them straight
 * to the static provideBasicHttpClient, so this factory adds no configuration of its own. It is
 * one of several Factory<OkHttpClient> classes in the package, and each feeds a different set of
 * interceptors into its own module method.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.BaseUrlInterceptor;
import app.network.interceptors.HeadersInterceptor;

public final class BasicHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule component;

  public final Provider<OkHttpClient.Builder> firstProvider;

  public final Provider<HeadersInterceptor> secondProvider;

  public final Provider<AuthInterceptor> thirdProvider;

  public final Provider<BaseUrlInterceptor> fourthProvider;

  public BasicHttpClientFactory(NetworkModule component, Provider<OkHttpClient.Builder> firstProvider,
      Provider<HeadersInterceptor> secondProvider, Provider<AuthInterceptor> thirdProvider,
      Provider<BaseUrlInterceptor> fourthProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the builder is fetched first, then the
    // headers, auth and base URL interceptors. Each one is requested fresh on every call.
    return provideBasicHttpClient(component, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get());
  }

  public static BasicHttpClientFactory create(NetworkModule component,
      Provider<OkHttpClient.Builder> firstProvider, Provider<HeadersInterceptor> secondProvider,
      Provider<AuthInterceptor> thirdProvider, Provider<BaseUrlInterceptor> fourthProvider) {
    return new BasicHttpClientFactory(component, firstProvider, secondProvider, thirdProvider, fourthProvider);
  }

  public static OkHttpClient provideBasicHttpClient(NetworkModule instance, OkHttpClient.Builder clientBuilder,
      HeadersInterceptor headersInterceptor, AuthInterceptor authInterceptor,
      BaseUrlInterceptor baseUrlInterceptor) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideBasicHttpClient(clientBuilder, headersInterceptor, authInterceptor, baseUrlInterceptor));
  }
}
