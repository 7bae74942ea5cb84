/*
 * Supplies a String binding whose value comes from NetworkModule.provideAuthPath, unchanged by
 * this class. Each get() calls the module again, and a null path throws NullPointerException.
 */
package app.di.factory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StringValueFactory implements Factory<String> {
  public final NetworkModule component;

  public StringValueFactory(NetworkModule component) {
    this.component = component;
  }

  @Override
  public String get() {
    return provideStringValue(component);
  }

  public static StringValueFactory create(NetworkModule component) {
    return new StringValueFactory(component);
  }

  public static String provideStringValue(NetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideAuthPath());
  }
}
