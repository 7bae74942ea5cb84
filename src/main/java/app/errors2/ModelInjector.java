/*
 * Static setters that push dependencies into an ErrorHandler after its constructor has run; each
 * passes its argument unchanged to one setter, and ModelProvider.get() calls all three.
 */
package app.errors2;

import app.navigation3.ScreenRouter;
import routing.SchedulersProvider;

public abstract class ModelInjector {
  public static void injectStore(ErrorHandler instance, SchedulersProvider store) {
    instance.setRouter(store);
  }

  public static void injectSettings(ErrorHandler instance, ScreenRouter settings) {
    instance.setSession(settings);
  }

  public static void injectSession(ErrorHandler instance, routing.SchedulersProvider session) {
    instance.setTracker(session);
  }
}
