/*
 * Supplies a Refresher from FilterModule.provideRefresher, taking no inputs but the module. Each
 * get() calls the module again, and a null Refresher throws NullPointerException.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import data.Refresher;

public final class NetworkClientFactory implements Factory<Refresher> {
  public final FilterModule component;

  public NetworkClientFactory(FilterModule component) {
    this.component = component;
  }

  @Override
  public Refresher get() {
    return provideRefresher(component);
  }

  public static NetworkClientFactory create(FilterModule component) {
    return new NetworkClientFactory(component);
  }

  public static Refresher provideRefresher(FilterModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefresher());
  }
}
