package app.di.factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CacheManagerFactory implements jg.c_2<wb.c_2> {
  public final CiceroneModule module;

  public CacheManagerFactory(CiceroneModule module) {
    this.module = module;
  }

  @Override
  public wb.c_2 get() {
    return provideCacheManager(module);
  }

  public static CacheManagerFactory create(CiceroneModule module) {
    return new CacheManagerFactory(module);
  }

  // The module result goes through jg.f_2.d before it is returned.
  public static wb.c_2 provideCacheManager(CiceroneModule instance) {
    return jg.f_2.d(instance.provideCicerone());
  }
}
