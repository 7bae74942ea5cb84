/*
 * Dagger factory that turns a provided FirebaseAnalytics into the EventListener built by the
 * messages module's provideAnalytics. On each get() it pulls a fresh value from the stored
 * provider and hands it to the static method. That method can also be called directly, with no
 * factory instance, and it rejects a null module result before the cast.
 */
package app.messages.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import app.analytics.EventListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class FirebaseAnalyticsFactory implements Factory {
    public final Provider provider;

    public FirebaseAnalyticsFactory(Provider provider) {
        this.provider = provider;
    }

    public static FirebaseAnalyticsFactory create(Provider provider) {
        return new FirebaseAnalyticsFactory(provider);
    }

    public static EventListener provideAnalytics(FirebaseAnalytics firebaseAnalytics) {
        // The module result goes through Preconditions.d before the cast, as in the other messages
        // factories.
        return (EventListener) Preconditions.checkNotNullFromProvides(MessagesModule.Provider.provideAnalytics(firebaseAnalytics));
    }

    @Override
    public EventListener get() {
        // The provider must supply a FirebaseAnalytics, or this cast throws ClassCastException.
        return provideAnalytics((FirebaseAnalytics) this.provider.get());
    }
}
