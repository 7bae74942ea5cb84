package app.main.factory;

import repository.NotificationRepository;
import repository.ProfileRepository;
import repository.ResourceRepository;
import repository.StudentsRepository;

import com.tornetra.client.feature.main.presenter.MainPresenter;

import auth.LogoutUseCase;

import injection.BasePresenterMembersInjector;
import injection.NotificationPresenterMembersInjector;

import di.Factory;

import di.Provider;

import app.storage.PrefManager;

import common.Logger;

import common.Repository;

import user.UserStore;

import presenter.PresenterDependency;

import theme.ThemeSource;

import store.DataSource;

import store.SchoolStore;

import router.Router;

import app.navigation3.ScreenRouter;

import app.errors2.ErrorHandler;

/**
 * Builds a MainPresenter from sixteen providers: ten feed its constructor and six are set
 * afterwards as members. Field names do not match their types (analytics holds a ThemeSource,
 * router a PrefManager), so wire by type, never by name.
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  public final Provider<UserStore> userStore;

  public final Provider<SchoolStore> schoolStore;

  public final Provider<DataSource> dataSource;

  public final Provider<NotificationRepository> settingsStore;

  public final Provider<Repository> repository;

  public final Provider<ThemeSource> analytics;

  public final Provider<PrefManager> router;

  public final Provider<StudentsRepository> resources;

  public final Provider<ProfileRepository> scheduler;

  public final Provider<LogoutUseCase> interactor;

  public final Provider<PresenterDependency> messageSink;

  public final Provider<Router> imageLoader;

  public final Provider<ErrorHandler> eventBus;

  public final Provider<ScreenRouter> tracker;

  public final Provider<Logger> logger;

  public final Provider<ResourceRepository> navigator;

  /**
   * Stores the providers without calling them; nothing is resolved until get(), so a null provider
   * only fails there.
   */
  public MainPresenterFactory(
      Provider<UserStore> userStore, Provider<SchoolStore> schoolStore,
      Provider<DataSource> dataSource, Provider<NotificationRepository> settingsStore,
      Provider<Repository> repository, Provider<ThemeSource> analytics,
      Provider<PrefManager> router, Provider<StudentsRepository> resources,
      Provider<ProfileRepository> scheduler, Provider<LogoutUseCase> interactor,
      Provider<PresenterDependency> messageSink, Provider<Router> imageLoader,
      Provider<ErrorHandler> eventBus, Provider<ScreenRouter> tracker, Provider<Logger> logger,
      Provider<ResourceRepository> navigator) {
    this.userStore = userStore;
    this.schoolStore = schoolStore;
    this.dataSource = dataSource;
    this.settingsStore = settingsStore;
    this.repository = repository;
    this.analytics = analytics;
    this.router = router;
    this.resources = resources;
    this.scheduler = scheduler;
    this.interactor = interactor;
    this.messageSink = messageSink;
    this.imageLoader = imageLoader;
    this.eventBus = eventBus;
    this.tracker = tracker;
    this.logger = logger;
    this.navigator = navigator;
  }

  @Override
  public MainPresenter get() {
    // Each get() call asks every provider again, so each presenter receives whatever instances
    // those providers hand out at that moment. Argument order must match the MainPresenter
    // constructor exactly, because several neighbouring parameters could be swapped unnoticed if
    // their types ever coincide.
    MainPresenter instance = createPresenter(userStore.get(), schoolStore.get(), dataSource.get(), settingsStore.get(), repository.get(), analytics.get(), router.get(), resources.get(), scheduler.get(), interactor.get());
    // Member injection runs only after construction, so the constructor cannot use the presenter
    // dependency, router, error handler, screen router, logger or resource repository; they are
    // still unset there.
    BasePresenterMembersInjector.injectPresenterDependency(instance, messageSink.get());
    BasePresenterMembersInjector.injectRouter(instance, imageLoader.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, eventBus.get());
    // These three setters come from a separate injector, so the presenter also holds the members
    // that NotificationPresenterMembersInjector writes.
    NotificationPresenterMembersInjector.injectScreenRouter(instance, tracker.get());
    NotificationPresenterMembersInjector.injectLogger(instance, logger.get());
    NotificationPresenterMembersInjector.injectResourceRepository(instance, navigator.get());
    return instance;
  }

  /**
   * Static entry point with the same parameter order as the constructor; keep the two lists in
   * step when adding a dependency.
   */
  public static MainPresenterFactory create(
      Provider<UserStore> userStore, Provider<SchoolStore> schoolStore,
      Provider<DataSource> dataSource, Provider<NotificationRepository> settingsStore,
      Provider<Repository> repository, Provider<ThemeSource> analytics,
      Provider<PrefManager> router, Provider<StudentsRepository> resources,
      Provider<ProfileRepository> scheduler, Provider<LogoutUseCase> interactor,
      Provider<PresenterDependency> messageSink, Provider<Router> imageLoader,
      Provider<ErrorHandler> eventBus, Provider<ScreenRouter> tracker, Provider<Logger> logger,
      Provider<ResourceRepository> navigator) {
    return new MainPresenterFactory(userStore, schoolStore, dataSource, settingsStore, repository, analytics, router, resources, scheduler, interactor, messageSink, imageLoader, eventBus, tracker, logger, navigator);
  }

  /**
   * Builds the presenter with constructor arguments only and skips member injection, so callers
   * using this directly must inject the six members themselves.
   */
  public static MainPresenter createPresenter(UserStore userStore, SchoolStore schoolStore,
      DataSource dataSource, NotificationRepository settingsStore, Repository repository,
      ThemeSource analytics, PrefManager router, StudentsRepository resources,
      ProfileRepository scheduler, LogoutUseCase interactor) {
    return new MainPresenter(userStore, schoolStore, dataSource, settingsStore, repository, analytics, router, resources, scheduler, interactor);
  }
}
