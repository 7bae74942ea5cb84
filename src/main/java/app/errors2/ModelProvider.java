/*
 * Dagger factory for ErrorHandler: get() builds it from an ErrorResponseParser and a
 * ResourceRepository, then fills three more dependencies through ModelInjector. Each call makes a
 * new handler and resolves all five providers again, and the handler is complete only once get()
 * returns.
 */
package app.errors2;

import app.navigation3.ScreenRouter;
import repository.ResourceRepository;
import routing.SchedulersProvider;
import dagger.internal.Factory;
import dagger.internal.Provider;

public final class ModelProvider implements Factory<ErrorHandler> {
  public final Provider<ErrorResponseParser> dataProvider;

  public final Provider<ResourceRepository> resourceProvider;

  /**
   * storeProvider and sessionProvider have the same type; the first goes to injectStore and the
   * second to injectSession, so their order in create() and the constructor matters.
   */
  public final Provider<SchedulersProvider> storeProvider;

  public final Provider<ScreenRouter> settingsProvider;

  public final Provider<routing.SchedulersProvider> sessionProvider;

  public ModelProvider(
      Provider<ErrorResponseParser> dataProvider,
      Provider<ResourceRepository> resourceProvider,
      Provider<SchedulersProvider> storeProvider,
      Provider<ScreenRouter> settingsProvider,
      Provider<routing.SchedulersProvider> sessionProvider) {
    this.dataProvider = dataProvider;
    this.resourceProvider = resourceProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
    this.sessionProvider = sessionProvider;
  }

  public static ModelProvider create(Provider<ErrorResponseParser> dataProvider,
      Provider<ResourceRepository> resourceProvider, Provider<SchedulersProvider> storeProvider,
      Provider<ScreenRouter> settingsProvider, Provider<routing.SchedulersProvider> sessionProvider) {
    return new ModelProvider(dataProvider, resourceProvider, storeProvider, settingsProvider, sessionProvider);
  }

  /**
   * Builds only the constructor part; the result lacks the three dependencies that get() injects
   * afterwards.
   */
  public static ErrorHandler newModel(ErrorResponseParser data, ResourceRepository resource) {
    return new ErrorHandler(data, resource);
  }

  @Override
  public ErrorHandler get() {
    ErrorHandler instance = newModel(dataProvider.get(), resourceProvider.get());
    ModelInjector.injectStore(instance, storeProvider.get());
    ModelInjector.injectSettings(instance, settingsProvider.get());
    ModelInjector.injectSession(instance, sessionProvider.get());
    return instance;
  }
}
