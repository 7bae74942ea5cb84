/*
 * Dagger factory that builds an EventListener by handing a FirebaseAnalytics instance from its
 * provider to AppModule.eventListener. Each get() asks the provider again and calls the module
 * again, with no caching here.
 */
package solretix.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.EventListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AnalyticsProvider implements Factory<EventListener> {
    public final AppModule module;
    public final Provider<FirebaseAnalytics> analyticsProvider;

    public AnalyticsProvider(AppModule module, Provider<FirebaseAnalytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsProvider create(AppModule module, Provider<FirebaseAnalytics> analyticsProvider) {
        return new AnalyticsProvider(module, analyticsProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null, instead of
     * passing null on.
     */
    public static EventListener provideAnalytics(AppModule module, FirebaseAnalytics analytics) {
        return Preconditions.checkNotNullFromProvides(module.eventListener(analytics));
    }

    @Override
    public EventListener get() {
        return provideAnalytics(module, analyticsProvider.get());
    }
}
