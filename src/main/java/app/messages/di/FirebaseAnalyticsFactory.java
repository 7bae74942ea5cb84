package app.messages.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.EventListener;
import jg.c_2;
import jg.f_2;
import jg.g_2;

/**
 * Supplies the EventListener that MessagesModule builds from the FirebaseAnalytics instance the
 * provider returns.
 */
public final class FirebaseAnalyticsFactory implements c_2 {
    public final g_2 provider;

    public FirebaseAnalyticsFactory(g_2 provider) {
        this.provider = provider;
    }

    public static FirebaseAnalyticsFactory create(g_2 provider) {
        return new FirebaseAnalyticsFactory(provider);
    }

    public static EventListener provideAnalytics(FirebaseAnalytics firebaseAnalytics) {
        // The module result goes through f_2.d before the cast, as in the other messages
        // factories.
        return (EventListener) f_2.d(MessagesModule.INSTANCE.provideAnalytics(firebaseAnalytics));
    }

    @Override
    public EventListener get() {
        return provideAnalytics((FirebaseAnalytics) this.provider.get());
    }
}
