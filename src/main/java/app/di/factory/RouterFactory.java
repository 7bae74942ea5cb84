/*
 * Supplies SchedulersProvider by calling SystemServicesModule.provideLogger on every get(); it has
 * no other inputs.
 */
package app.di.factory;

import routing.SchedulersProvider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouterFactory implements dagger.internal.Factory<SchedulersProvider> {
  public final SystemServicesModule module;

  public RouterFactory(SystemServicesModule module) {
    this.module = module;
  }

  @Override
  public SchedulersProvider get() {
    return provideRouter(module);
  }

  public static RouterFactory create(SystemServicesModule module) {
    return new RouterFactory(module);
  }

  public static SchedulersProvider provideRouter(SystemServicesModule instance) {
    // The module method called is provideLogger, and a null from it throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
