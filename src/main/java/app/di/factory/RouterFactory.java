package app.di.factory;

import routing.Router;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class RouterFactory implements dagger.internal.Factory<Router> {
  public final SystemServicesModule module;

  public RouterFactory(SystemServicesModule module) {
    this.module = module;
  }

  @Override
  public Router get() {
    return provideRouter(module);
  }

  public static RouterFactory create(SystemServicesModule module) {
    return new RouterFactory(module);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static Router provideRouter(SystemServicesModule instance) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideLogger());
  }
}
