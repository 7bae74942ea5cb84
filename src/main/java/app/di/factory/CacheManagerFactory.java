/*
 * Gives Dagger a Cicerone by calling CiceroneModule.provideCicerone on every get(). It has no
 * dependencies and keeps no instance of its own.
 */
package app.di.factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheManagerFactory implements dagger.internal.Factory<com.github.terrakok.cicerone.Cicerone> {
  public final CiceroneModule module;

  public CacheManagerFactory(CiceroneModule module) {
    this.module = module;
  }

  @Override
  public com.github.terrakok.cicerone.Cicerone get() {
    return provideCacheManager(module);
  }

  public static CacheManagerFactory create(CiceroneModule module) {
    return new CacheManagerFactory(module);
  }

  public static com.github.terrakok.cicerone.Cicerone provideCacheManager(CiceroneModule instance) {
    // A null from the module throws NullPointerException at this point.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideCicerone());
  }
}
