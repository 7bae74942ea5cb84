package app.di2;

import app.analytics.EventListener;

import com.google.firebase.analytics.FirebaseAnalytics;

import jg.g_2;

/**
 * Provider that builds the analytics EventListener from the module and a FirebaseAnalytics
 * provider.
 */
public final class AnalyticsFactory implements jg.c_2 {
    public final ProvidersModule module;
    public final g_2 analyticsProvider;

    public AnalyticsFactory(ProvidersModule module, g_2 analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsFactory create(ProvidersModule module, g_2 analyticsProvider) {
        return new AnalyticsFactory(module, analyticsProvider);
    }

    /**
     * Static entry point; the module's result passes through jg.f_2.d before the cast.
     */
    public static EventListener provideAnalytics(ProvidersModule module, FirebaseAnalytics firebaseAnalytics) {
        return (EventListener) jg.f_2.d(module.provideAnalytics(firebaseAnalytics));
    }

    @Override
    public EventListener get() {
        return provideAnalytics(module, (FirebaseAnalytics) analyticsProvider.get());
    }
}
