/*
 * Supplies MessageApi for Dagger from NetworkModule.provideSchoolApi, giving it an OkHttpClient
 * and a Retrofit Converter.Factory drawn from two providers. get() only gathers those two values
 * and hands them to the static provideMessageApi, which does the module call and the null check.
 */
package app.di.factory;

import retrofit2.Converter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import app.network.interceptors.MessageApi;

public final class MessageApiFactory implements Factory<MessageApi> {
  public final NetworkModule component;

  public final Provider<OkHttpClient> firstProvider;

  public final Provider<Converter.Factory> secondProvider;

  public MessageApiFactory(NetworkModule component, Provider<OkHttpClient> firstProvider,
      Provider<Converter.Factory> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public MessageApi get() {
    // Both providers are queried on every get(); which of the several OkHttpClient bindings is used
    // is decided by the caller of create.
    return provideMessageApi(component, firstProvider.get(), secondProvider.get());
  }

  public static MessageApiFactory create(NetworkModule component,
      Provider<OkHttpClient> firstProvider, Provider<Converter.Factory> secondProvider) {
    return new MessageApiFactory(component, firstProvider, secondProvider);
  }

  public static MessageApi provideMessageApi(NetworkModule instance, OkHttpClient httpClient,
      Converter.Factory responseConverter) {
    // The module method called is provideSchoolApi. A null return throws NullPointerException, so
    // a MessageApi injection either gets an instance or fails.
    return Preconditions.checkNotNullFromProvides(instance.provideSchoolApi(httpClient, responseConverter));
  }
}
