/*
 * Supplies ScreenRouter by passing the Cicerone from its provider to
 * CiceroneModule.provideNavigator. Each get() resolves the Cicerone and calls the module anew, and
 * whether the same Cicerone comes back each time depends on the provider given to create.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import com.github.terrakok.cicerone.Cicerone;
import app.navigation3.ScreenRouter;

public final class ScreenRouterFactory implements Factory<ScreenRouter> {
  public final CiceroneModule component;

  public final Provider<Cicerone> provider;

  public ScreenRouterFactory(CiceroneModule component, Provider<Cicerone> provider) {
    this.component = component;
    this.provider = provider;
  }

  @Override
  public ScreenRouter get() {
    return provideScreenRouter(component, provider.get());
  }

  public static ScreenRouterFactory create(CiceroneModule component, Provider<Cicerone> provider) {
    return new ScreenRouterFactory(component, provider);
  }

  public static ScreenRouter provideScreenRouter(CiceroneModule instance, Cicerone navigationHost) {
    // The module method called is provideNavigator, and null from it throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideNavigator(navigationHost));
  }
}
