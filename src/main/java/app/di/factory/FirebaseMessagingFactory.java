/*
 * Supplies FirebaseMessaging from SystemServicesModule.provideFirebaseMessaging. It has no other
 * inputs, and each get() calls the module again.
 */
package app.di.factory;

import com.google.firebase.messaging.FirebaseMessaging;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FirebaseMessagingFactory implements dagger.internal.Factory<FirebaseMessaging> {
  public final SystemServicesModule module;

  public FirebaseMessagingFactory(SystemServicesModule module) {
    this.module = module;
  }

  @Override
  public FirebaseMessaging get() {
    return provideFirebaseMessaging(module);
  }

  public static FirebaseMessagingFactory create(SystemServicesModule module) {
    return new FirebaseMessagingFactory(module);
  }

  public static FirebaseMessaging provideFirebaseMessaging(SystemServicesModule instance) {
    // A null from the module throws NullPointerException at this point.
    return dagger.internal.Preconditions.checkNotNullFromProvides(instance.provideFirebaseMessaging());
  }
}
