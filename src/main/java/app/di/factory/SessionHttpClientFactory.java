/*
 * Builds an OkHttpClient through NetworkModule.provideSessionHttpClient from six inputs: a
 * builder, four interceptors and a PersistentCookieManager. Unlike BasicHttpClientFactory, it also
 * supplies the VendorPlaceholderInterceptor and the cookie manager. get() resolves all six
 * providers and passes them, in parameter order, to the static provideSessionHttpClient, which
 * calls the module and null-checks the result. Nothing is cached, so every get() asks the module
 * for a client again.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import app.network.interceptors.AuthInterceptor;
import app.network.interceptors.BaseUrlInterceptor;
import app.network.interceptors.HeadersInterceptor;
import app.network.interceptors.VendorPlaceholderInterceptor;
import app.storage.PersistentCookieManager;

public final class SessionHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule component;

  public final Provider<OkHttpClient.Builder> firstProvider;

  public final Provider<HeadersInterceptor> secondProvider;

  public final Provider<AuthInterceptor> thirdProvider;

  public final Provider<VendorPlaceholderInterceptor> fourthProvider;

  /**
   * The cookie manager is the one input this client factory has that the other OkHttpClient
   * factories in the package lack.
   */
  public final Provider<PersistentCookieManager> fifthProvider;

  public final Provider<BaseUrlInterceptor> sixthProvider;

  public SessionHttpClientFactory(NetworkModule component, Provider<OkHttpClient.Builder> firstProvider,
      Provider<HeadersInterceptor> secondProvider, Provider<AuthInterceptor> thirdProvider,
      Provider<VendorPlaceholderInterceptor> fourthProvider,
      Provider<PersistentCookieManager> fifthProvider,
      Provider<BaseUrlInterceptor> sixthProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
    this.sixthProvider = sixthProvider;
  }

  @Override
  public OkHttpClient get() {
    // Java evaluates these arguments left to right, so the providers are queried from the builder
    // through to the base URL interceptor, each once per call.
    return provideSessionHttpClient(component, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get(), sixthProvider.get());
  }

  public static SessionHttpClientFactory create(NetworkModule component,
      Provider<OkHttpClient.Builder> firstProvider, Provider<HeadersInterceptor> secondProvider,
      Provider<AuthInterceptor> thirdProvider, Provider<VendorPlaceholderInterceptor> fourthProvider,
      Provider<PersistentCookieManager> fifthProvider,
      Provider<BaseUrlInterceptor> sixthProvider) {
    return new SessionHttpClientFactory(component, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
  }

  public static OkHttpClient provideSessionHttpClient(NetworkModule instance, OkHttpClient.Builder clientBuilder,
      HeadersInterceptor headersInterceptor, AuthInterceptor authInterceptor,
      VendorPlaceholderInterceptor vendorPlaceholderInterceptor,
      PersistentCookieManager persistentCookieManager, BaseUrlInterceptor baseUrlInterceptor) {
    // Each argument keeps its position in the module's parameter list, and a null client throws
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionHttpClient(clientBuilder, headersInterceptor, authInterceptor, vendorPlaceholderInterceptor, persistentCookieManager, baseUrlInterceptor));
  }
}
