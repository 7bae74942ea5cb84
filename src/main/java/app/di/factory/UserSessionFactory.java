/*
 * Supplies UserSession from NetworkModule.provideUserSession, combining a Gson from the first
 * provider with a PrefManager from the second. Gson is resolved before PrefManager on each get(),
 * following Java's left-to-right argument order, and neither is cached here.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.google.gson.Gson;
import session.UserSession;
import app.storage.PrefManager;

public final class UserSessionFactory implements Factory<UserSession> {
  public final NetworkModule component;

  public final Provider<Gson> firstProvider;

  public final Provider<PrefManager> secondProvider;

  public UserSessionFactory(NetworkModule component, Provider<Gson> firstProvider,
      Provider<PrefManager> secondProvider) {
    this.component = component;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  @Override
  public UserSession get() {
    return provideUserSession(component, firstProvider.get(), secondProvider.get());
  }

  public static UserSessionFactory create(NetworkModule component, Provider<Gson> firstProvider,
      Provider<PrefManager> secondProvider) {
    return new UserSessionFactory(component, firstProvider, secondProvider);
  }

  public static UserSession provideUserSession(NetworkModule instance, Gson jsonConverter,
      PrefManager prefManager) {
    // The module gets the Gson and the PrefManager in that order. A null UserSession throws
    // NullPointerException, so any injection point receives a real session object.
    return Preconditions.checkNotNullFromProvides(instance.provideUserSession(jsonConverter, prefManager));
  }
}
