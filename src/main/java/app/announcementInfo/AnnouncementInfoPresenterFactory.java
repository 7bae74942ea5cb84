/*
 * Creates an AnnouncementInfoPresenter each time get() is called. It asks four providers for the
 * constructor arguments: the announcement id, the use case, the source and the mapper. It builds
 * the presenter through newInstance, then sets six more members through two injector classes.
 * Every provider is asked again on each get(), and nothing is cached here. create only wraps the
 * providers, and newInstance only constructs, leaving the six injected members unset.
 */
package app.announcementInfo;

import app.announcement.usecase.GetAnnouncementUseCase;
import app.data.mapper.MessageMapper;
import app.domain.AnnouncementSource;
import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;
import com.tornetra.client.feature.announcementInfo.presenter.AnnouncementInfoPresenter;
import dagger.internal.Factory;
import dagger.internal.Provider;
import injection.BasePresenterMembersInjector;
import injection.NotificationPresenterMembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import mb.ObserveNotificationsUseCase;
import repository.ResourceRepository;
import routing.SchedulersProvider;

/**
 * Builds AnnouncementInfoPresenter for the announcement id the screen was opened with, then injects
 * the members every BasePresenter and BaseNotificationPresenter shares.
 */
public final class AnnouncementInfoPresenterFactory implements Factory<AnnouncementInfoPresenter> {
  /**
   * Supplies the id of the announcement to show; it is read once per get() and passed to the
   * constructor.
   */
  public final Provider<String> announcementIdProvider;

  public final Provider<GetAnnouncementUseCase> getAnnouncementUseCaseProvider;

  public final Provider<AnnouncementSource> announcementRepositoryProvider;

  public final Provider<MessageMapper> announcementMapperProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  /**
   * Its SchedulersProvider is the value get() hands to BasePresenterMembersInjector.injectRouter.
   */
  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public final Provider<ScreenRouter> screenRouterProvider;

  public final Provider<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider;

  public final Provider<ResourceRepository> resourceRepositoryProvider;

  /**
   * Stores the ten providers without calling any of them.
   */
  public AnnouncementInfoPresenterFactory(Provider<String> announcementIdProvider,
      Provider<GetAnnouncementUseCase> getAnnouncementUseCaseProvider,
      Provider<AnnouncementSource> announcementRepositoryProvider,
      Provider<MessageMapper> announcementMapperProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ScreenRouter> screenRouterProvider,
      Provider<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    this.announcementIdProvider = announcementIdProvider;
    this.getAnnouncementUseCaseProvider = getAnnouncementUseCaseProvider;
    this.announcementRepositoryProvider = announcementRepositoryProvider;
    this.announcementMapperProvider = announcementMapperProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.screenRouterProvider = screenRouterProvider;
    this.observeNotificationsUseCaseProvider = observeNotificationsUseCaseProvider;
    this.resourceRepositoryProvider = resourceRepositoryProvider;
  }

  @Override
  public AnnouncementInfoPresenter get() {
    // The constructor receives only these four arguments. The six injected members are set after
    // it returns, so they are not yet set while the constructor runs.
    AnnouncementInfoPresenter instance = newInstance(announcementIdProvider.get(),
        getAnnouncementUseCaseProvider.get(), announcementRepositoryProvider.get(),
        announcementMapperProvider.get());
    // The three BasePresenterMembersInjector calls come first, then the three
    // NotificationPresenterMembersInjector calls. All six act on the same instance before it is
    // returned.
    BasePresenterMembersInjector.injectDisposables(instance, disposablesProvider.get());
    BasePresenterMembersInjector.injectRouter(instance, schedulersProvider.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    NotificationPresenterMembersInjector.injectScreenRouter(instance, screenRouterProvider.get());
    NotificationPresenterMembersInjector.injectObserveNotificationsUseCase(instance,
        observeNotificationsUseCaseProvider.get());
    NotificationPresenterMembersInjector.injectResourceRepository(instance,
        resourceRepositoryProvider.get());
    return instance;
  }

  /**
   * Does the same as the constructor: the providers are only stored, so no dependency is resolved
   * until get().
   */
  public static AnnouncementInfoPresenterFactory create(Provider<String> announcementIdProvider,
      Provider<GetAnnouncementUseCase> getAnnouncementUseCaseProvider,
      Provider<AnnouncementSource> announcementRepositoryProvider,
      Provider<MessageMapper> announcementMapperProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider, Provider<ScreenRouter> screenRouterProvider,
      Provider<ObserveNotificationsUseCase> observeNotificationsUseCaseProvider,
      Provider<ResourceRepository> resourceRepositoryProvider) {
    return new AnnouncementInfoPresenterFactory(announcementIdProvider,
        getAnnouncementUseCaseProvider, announcementRepositoryProvider, announcementMapperProvider,
        disposablesProvider, schedulersProvider, errorHandlerProvider, screenRouterProvider,
        observeNotificationsUseCaseProvider, resourceRepositoryProvider);
  }

  /**
   * Builds the presenter from ready values with none of the six injected members; a caller who
   * uses it alone must inject them itself.
   */
  public static AnnouncementInfoPresenter newInstance(String announcementId,
      GetAnnouncementUseCase getAnnouncementUseCase, AnnouncementSource announcementRepository,
      MessageMapper announcementMapper) {
    return new AnnouncementInfoPresenter(announcementId, getAnnouncementUseCase,
        announcementRepository, announcementMapper);
  }
}
