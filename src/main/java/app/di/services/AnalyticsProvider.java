/*
 * Dagger factory that turns a FirebaseAnalytics instance into an EventListener by calling
 * provideAnalyticsTracker on a SchoolsModule. Each get() resolves the FirebaseAnalytics provider
 * again and keeps no result.
 */
package app.di.services;

import app.analytics.EventListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsProvider implements Factory<EventListener> {
  public final SchoolsModule component;

  public final Provider<FirebaseAnalytics> provider;

  public AnalyticsProvider(SchoolsModule component, Provider<FirebaseAnalytics> provider) {
    this.component = component;
    this.provider = provider;
  }

  public static AnalyticsProvider create(SchoolsModule component,
      Provider<FirebaseAnalytics> provider) {
    return new AnalyticsProvider(component, provider);
  }

  /**
   * Preconditions.checkNotNullFromProvides throws a NullPointerException if the module method
   * returns null, so a caller never receives null.
   */
  public static EventListener provideAnalytics(SchoolsModule component,
      FirebaseAnalytics provider) {
    return Preconditions.checkNotNullFromProvides(component.provideAnalyticsTracker(provider));
  }

  @Override
  public EventListener get() {
    return provideAnalytics(component, provider.get());
  }
}
