/*
 * Dagger factory for SelectionIndexFinder, shared through the single static instance held in
 * InstanceHolder.
 */
package app.core;

import dagger.internal.Factory;

public final class CoreProvider implements Factory<SelectionIndexFinder> {
  public static CoreProvider getInstance() {
    return InstanceHolder.INSTANCE;
  }

  @Override
  public SelectionIndexFinder get() {
    // Each get() call builds a new SelectionIndexFinder; only the factory itself is a singleton.
    return providePresentationIndexFinder();
  }

  public static SelectionIndexFinder providePresentationIndexFinder() {
    return new SelectionIndexFinder();
  }

  public abstract static class InstanceHolder {
    public static final CoreProvider INSTANCE = new CoreProvider();
  }
}
