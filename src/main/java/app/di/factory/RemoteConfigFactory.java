/*
 * Supplies the FirebaseRemoteConfig binding from AppModule.provideRemoteConfig, with no other
 * inputs. The factory stores only the module, so every get() calls it again, and a null return
 * from the module is turned into a NullPointerException.
 */
package app.di.factory;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  public final AppModule component;

  public RemoteConfigFactory(AppModule component) {
    this.component = component;
  }

  @Override
  public FirebaseRemoteConfig get() {
    return provideRemoteConfig(component);
  }

  public static RemoteConfigFactory create(AppModule component) {
    return new RemoteConfigFactory(component);
  }

  public static FirebaseRemoteConfig provideRemoteConfig(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig());
  }
}
