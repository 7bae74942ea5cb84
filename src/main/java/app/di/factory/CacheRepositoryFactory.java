/*
 * Supplies a Cicerone NavigatorHolder by passing the Cicerone from the provider into
 * CiceroneModule.provideRouter. Every get() resolves the Cicerone again and calls the module, with
 * no caching in this class.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.github.terrakok.cicerone.Cicerone;
import com.github.terrakok.cicerone.NavigatorHolder;

public final class CacheRepositoryFactory implements Factory<NavigatorHolder> {
  public final CiceroneModule component;

  public final Provider<Cicerone> provider;

  public CacheRepositoryFactory(CiceroneModule component, Provider<Cicerone> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public NavigatorHolder get() {
    return provideResult(component, provider.get());
  }

  public static CacheRepositoryFactory create(CiceroneModule component,
      Provider<Cicerone> provider) {
    return new CacheRepositoryFactory(component, provider);
  }

  public static NavigatorHolder provideResult(CiceroneModule instance, Cicerone navigationHost) {
    // The module method used is provideRouter. Its result must be non-null, or
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideRouter(navigationHost));
  }
}
