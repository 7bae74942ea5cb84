package app.errors2;

import app.navigation3.ScreenRouter;
import routing.Router;

/**
 * Field setters used after construction; the parameter names do not match the ErrorHandler fields
 * they assign.
 */
public abstract class ModelInjector {
  public static void injectStore(ErrorHandler instance, Router store) {
    instance.setRouter(store);
  }

  public static void injectSettings(ErrorHandler instance, ScreenRouter settings) {
    instance.setSession(settings);
  }

  public static void injectSession(ErrorHandler instance, routing.Router session) {
    instance.setTracker(session);
  }
}
