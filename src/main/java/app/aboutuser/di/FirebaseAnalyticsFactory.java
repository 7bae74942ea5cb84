/*
 * Turns a FirebaseAnalytics instance into an EventListener through
 * AboutUserModule.Companion.provideAnalytics. Unlike the activity-based factories beside it, its
 * input is FirebaseAnalytics, fetched from the provider on each get() or passed straight to
 * proxyProvideAnalytics. A null EventListener is rejected by checkNotNullFromProvides.
 */
package app.aboutuser.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.EventListener;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FirebaseAnalyticsFactory implements Factory<EventListener> {
  public final Provider<FirebaseAnalytics> provider;

  public FirebaseAnalyticsFactory(Provider<FirebaseAnalytics> provider) {
    this.provider = provider;
  }

  @Override
  public EventListener get() {
    return Preconditions.checkNotNullFromProvides(
        AboutUserModule.Companion.provideAnalytics(provider.get()));
  }

  public static FirebaseAnalyticsFactory create(Provider<FirebaseAnalytics> provider) {
    return new FirebaseAnalyticsFactory(provider);
  }

  public static EventListener proxyProvideAnalytics(FirebaseAnalytics instance) {
    return Preconditions.checkNotNullFromProvides(
        AboutUserModule.Companion.provideAnalytics(instance));
  }
}
