/*
 * Produces an AuthContract from FilterModule.provideMessagesFilter. The factory stores nothing but
 * the module, so it calls the module again on every get(), and a null result throws
 * NullPointerException.
 */
package app.di.factory;

import app.contract.AuthContract;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AuthContractFactory implements Factory<AuthContract> {
  public final FilterModule component;

  public AuthContractFactory(FilterModule component) {
    this.component = component;
  }

  @Override
  public AuthContract get() {
    return provideAuthContract(component);
  }

  public static AuthContractFactory create(FilterModule component) {
    return new AuthContractFactory(component);
  }

  public static AuthContract provideAuthContract(FilterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesFilter());
  }
}
