/*
 * Supplies a ThemeSource by calling AppModule.provideTracker on each get(). No instance is kept
 * here, and a null result from the module fails with a NullPointerException.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import theme.ThemeSource;

public final class AnalyticsFactory implements Factory<ThemeSource> {
  public final AppModule component;

  public AnalyticsFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public ThemeSource get() {
    return provideAnalytics(component);
  }

  public static AnalyticsFactory create(AppModule component) {
    return new AnalyticsFactory(component);
  }

  public static ThemeSource provideAnalytics(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideTracker());
  }
}
