/*
 * Supplies VendorPlaceholderInterceptor from NetworkModule.provideVendorInterceptor, given a
 * UserSession and a String. The UserSession is resolved before the String on each get(), and
 * whoever calls create decides which String binding fills the placeholder argument.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import app.network.interceptors.VendorPlaceholderInterceptor;
import session.UserSession;

public final class VendorPlaceholderInterceptorFactory implements Factory<VendorPlaceholderInterceptor> {
  public final NetworkModule component;

  public final Provider<UserSession> firstProvider;

  /**
   * The String provider feeds the module's second argument, named placeholder in
   * provideVendorPlaceholderInterceptor.
   */
  public final Provider<String> secondProvider;

  public VendorPlaceholderInterceptorFactory(NetworkModule component, Provider<UserSession> firstProvider,
      Provider<String> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public VendorPlaceholderInterceptor get() {
    return provideVendorPlaceholderInterceptor(component, firstProvider.get(), secondProvider.get());
  }

  public static VendorPlaceholderInterceptorFactory create(NetworkModule component, Provider<UserSession> firstProvider,
      Provider<String> secondProvider) {
    return new VendorPlaceholderInterceptorFactory(component, firstProvider, secondProvider);
  }

  public static VendorPlaceholderInterceptor provideVendorPlaceholderInterceptor(NetworkModule instance,
      UserSession userSession, String placeholder) {
    // A null interceptor from the module throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideVendorInterceptor(userSession, placeholder));
  }
}
