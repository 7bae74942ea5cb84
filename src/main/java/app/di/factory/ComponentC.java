/*
 * Declares a raw AndroidInjector subtype with a nested Builder extending AndroidInjector.Factory.
 */
package app.di.factory;

import dagger.android.AndroidInjector;

public interface ComponentC extends AndroidInjector {
  interface Builder extends AndroidInjector.Factory {
  }
}
