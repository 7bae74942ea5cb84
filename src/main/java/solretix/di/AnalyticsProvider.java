package solretix.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.EventListener;
import jg.c_2;
import jg.f_2;
import jg.g_2;

/**
 * Supplies the EventListener that the module builds from FirebaseAnalytics.
 */
public final class AnalyticsProvider implements c_2<EventListener> {
    public final AppModule module;
    public final g_2<FirebaseAnalytics> analyticsProvider;

    public AnalyticsProvider(AppModule module, g_2<FirebaseAnalytics> analyticsProvider) {
        this.module = module;
        this.analyticsProvider = analyticsProvider;
    }

    public static AnalyticsProvider create(AppModule module, g_2<FirebaseAnalytics> analyticsProvider) {
        return new AnalyticsProvider(module, analyticsProvider);
    }

    /**
     * Fetches a new module result per get(); there is no caching here.
     */
    public static EventListener provideAnalytics(AppModule module, FirebaseAnalytics analytics) {
        return f_2.d(module.eventListener(analytics));
    }

    @Override
    public EventListener get() {
        return provideAnalytics(module, analyticsProvider.get());
    }
}
