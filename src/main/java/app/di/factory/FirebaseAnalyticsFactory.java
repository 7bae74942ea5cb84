/*
 * Supplies FirebaseAnalytics by giving the Context from contextProvider to
 * AppModule.provideFirebaseAnalytics. get() fetches the Context and calls the module each time;
 * the factory keeps no instance itself.
 */
package app.di.factory;

import android.content.Context;
import com.google.firebase.analytics.FirebaseAnalytics;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseAnalyticsFactory implements dagger.internal.Factory<FirebaseAnalytics> {
  public final AppModule module;

  public final dagger.internal.Provider<Context> contextProvider;

  public FirebaseAnalyticsFactory(AppModule module, dagger.internal.Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public FirebaseAnalytics get() {
    return provideFirebaseAnalytics(module, contextProvider.get());
  }

  public static FirebaseAnalyticsFactory create(AppModule module,
      dagger.internal.Provider<Context> contextProvider) {
    return new FirebaseAnalyticsFactory(module, contextProvider);
  }

  public static FirebaseAnalytics provideFirebaseAnalytics(AppModule instance, Context context) {
    // A null result from the module throws NullPointerException here instead of at the first
    // logged event.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFirebaseAnalytics(context));
  }
}
