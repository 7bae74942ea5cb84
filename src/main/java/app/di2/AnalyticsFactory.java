/*
 * Supplies an EventListener for dependency injection by taking a FirebaseAnalytics from the held
 * Provider and passing it to ProvidersModule.provideAnalytics. get() repeats this on every call,
 * and the static provideAnalytics lets a caller pass its own module and analytics instance
 * instead.
 */
package app.di2;

import app.analytics.EventListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import dagger.internal.Provider;

public final class AnalyticsFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final Provider analyticsProvider;

    public AnalyticsFactory(ProvidersModule module, Provider analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsFactory create(ProvidersModule module, Provider analyticsProvider) {
        return new AnalyticsFactory(module, analyticsProvider);
    }

    public static EventListener provideAnalytics(ProvidersModule module, FirebaseAnalytics firebaseAnalytics) {
        // checkNotNullFromProvides throws if the module method returns null, so no caller ever
        // receives a null listener.
        return (EventListener) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAnalytics(firebaseAnalytics));
    }

    @Override
    public EventListener get() {
        return provideAnalytics(module, (FirebaseAnalytics) analyticsProvider.get());
    }
}
