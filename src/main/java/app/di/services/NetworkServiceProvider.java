/*
 * Dagger factory for a SchoolsAdapter built by SchoolsModule.provideSchoolsPresenter. Unlike the
 * other factories here, it passes the stored provider on unresolved, so the module decides when,
 * and how often, to call it.
 */
package app.di.services;

import app.schools.SchoolsAdapter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkServiceProvider implements Factory<SchoolsAdapter> {
  public final SchoolsModule component;

  /**
   * The wildcard leaves the supplied value type open at this level.
   */
  public final Provider<?> provider;

  public NetworkServiceProvider(SchoolsModule component,
      Provider<?> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static NetworkServiceProvider create(SchoolsModule component,
      Provider<?> provider) {
    return new NetworkServiceProvider(component, provider);
  }

  /**
   * Fails with a NullPointerException when the module returns null.
   */
  public static SchoolsAdapter provideService(SchoolsModule component,
      javax.inject.Provider provider) {
    return Preconditions.checkNotNullFromProvides(component.provideSchoolsPresenter(provider));
  }

  @Override
  public SchoolsAdapter get() {
    // The module method receives the provider itself, not a provided instance.
    return provideService(component, provider);
  }
}
