/*
 * Supplies AuthDataSource from FilterModule.provideMessagesReader, given an AuthContract fetched
 * from the provider on each get(). The AuthContract is resolved first, so an exception while
 * building it surfaces before the module method runs.
 */
package app.di.factory;

import app.contract.AuthContract;
import app.contract.AuthDataSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthDataSourceFactory implements Factory<AuthDataSource> {
  public final FilterModule component;

  public final Provider<AuthContract> provider;

  public AuthDataSourceFactory(FilterModule component, Provider<AuthContract> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public AuthDataSource get() {
    return provideAuthDataSource(component, provider.get());
  }

  public static AuthDataSourceFactory create(FilterModule component,
      Provider<AuthContract> provider) {
    return new AuthDataSourceFactory(component, provider);
  }

  public static AuthDataSource provideAuthDataSource(FilterModule instance, AuthContract authContract) {
    // Null from provideMessagesReader becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesReader(authContract));
  }
}
