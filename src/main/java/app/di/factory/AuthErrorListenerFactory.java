/*
 * Supplies AuthErrorListener by handing an AuthContract from the provider to
 * FilterModule.provideMessagesWriter. get() reads the provider every time, so whether the contract
 * is shared with other bindings depends on the provider passed to create, not on this class.
 */
package app.di.factory;

import app.contract.AuthContract;
import app.contract.AuthErrorListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthErrorListenerFactory implements Factory<AuthErrorListener> {
  public final FilterModule component;

  public final Provider<AuthContract> provider;

  public AuthErrorListenerFactory(FilterModule component, Provider<AuthContract> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public AuthErrorListener get() {
    return provideAuthErrorListener(component, provider.get());
  }

  public static AuthErrorListenerFactory create(FilterModule component,
      Provider<AuthContract> provider) {
    return new AuthErrorListenerFactory(component, provider);
  }

  public static AuthErrorListener provideAuthErrorListener(FilterModule instance, AuthContract authContract) {
    // provideMessagesWriter must not return null; checkNotNullFromProvides throws otherwise.
    return Preconditions.checkNotNullFromProvides(instance.provideMessagesWriter(authContract));
  }
}
