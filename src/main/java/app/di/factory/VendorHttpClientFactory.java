/*
 * Builds an OkHttpClient through NetworkModule.provideVendorHttpClient from a builder, a
 * VendorPlaceholderInterceptor, the headers and auth interceptors, and the base URL interceptor.
 * It takes the same interceptors as SessionHttpClientFactory but no PersistentCookieManager. get()
 * gathers all five values and passes them to the static provideVendorHttpClient, which makes the
 * module call and rejects null.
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

public final class VendorHttpClientFactory implements Factory<OkHttpClient> {
  public final NetworkModule component;

  public final Provider<OkHttpClient.Builder> firstProvider;

  /**
   * The vendor interceptor comes second here, before the headers interceptor, whereas
   * SessionHttpClientFactory passes it after the auth interceptor; each module method's own
   * parameter list fixes the order.
   */
  public final Provider<VendorPlaceholderInterceptor> secondProvider;

  public final Provider<HeadersInterceptor> thirdProvider;

  public final Provider<AuthInterceptor> fourthProvider;

  public final Provider<BaseUrlInterceptor> fifthProvider;

  public VendorHttpClientFactory(NetworkModule component, Provider<OkHttpClient.Builder> firstProvider,
      Provider<VendorPlaceholderInterceptor> secondProvider,
      Provider<HeadersInterceptor> thirdProvider, Provider<AuthInterceptor> fourthProvider,
      Provider<BaseUrlInterceptor> fifthProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are queried left to right on every call, builder first and base URL interceptor
    // last.
    return provideVendorHttpClient(component, firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static VendorHttpClientFactory create(NetworkModule component,
      Provider<OkHttpClient.Builder> firstProvider,
      Provider<VendorPlaceholderInterceptor> secondProvider,
      Provider<HeadersInterceptor> thirdProvider, Provider<AuthInterceptor> fourthProvider,
      Provider<BaseUrlInterceptor> fifthProvider) {
    return new VendorHttpClientFactory(component, firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static OkHttpClient provideVendorHttpClient(NetworkModule instance, OkHttpClient.Builder clientBuilder,
      VendorPlaceholderInterceptor vendorPlaceholderInterceptor,
      HeadersInterceptor headersInterceptor, AuthInterceptor authInterceptor,
      BaseUrlInterceptor baseUrlInterceptor) {
    // A null client from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVendorHttpClient(clientBuilder, vendorPlaceholderInterceptor, headersInterceptor, authInterceptor, baseUrlInterceptor));
  }
}
