/*
 * Assembles a fully wired MainPresenter on demand for Dagger. get() first builds the presenter
 * through the static createPresenter, using instances drawn from eight providers. It then pushes
 * six more instances into the presenter through BasePresenterMembersInjector and
 * NotificationPresenterMembersInjector before returning it. The factory holds only the providers,
 * which the constructor or create sets once, so it carries no presenter state between calls.
 */
package app.main.factory;

import repository.NotificationRepository;
import repository.ProfileRepository;
import repository.ResourceRepository;
import repository.StudentsRepository;

import com.tornetra.client.feature.main.presenter.MainPresenter;

import auth.LogoutUseCase;

import counters.RequestNotificationsCountUseCase;

import injection.BasePresenterMembersInjector;
import injection.NotificationPresenterMembersInjector;

import dagger.internal.Factory;

import dagger.internal.Provider;

import app.storage.PrefManager;

import io.reactivex.disposables.CompositeDisposable;

import mb.ObserveNotificationsUseCase;

import profile.GetProfileUseCase;

import theme.ThemeSource;

import routing.SchedulersProvider;

import app.navigation3.ScreenRouter;

import app.errors2.ErrorHandler;

/**
 * Builds a MainPresenter from fourteen providers: eight feed its constructor and six are set
 * afterwards as members (the base presenter's disposables, schedulers and error handler, and the
 * notification presenter's screen router, notifications use case and resources).
 */
public final class MainPresenterFactory implements Factory<MainPresenter> {
  /**
   * Providers are stored here rather than resolved; nothing is pulled from them until get() runs,
   * so building the factory creates none of the presenter's dependencies.
   */
  public final Provider<LogoutUseCase> logoutUseCase;

  public final Provider<GetProfileUseCase> getProfileUseCase;

  public final Provider<NotificationRepository> notificationRepository;

  public final Provider<RequestNotificationsCountUseCase> requestNotificationsCountUseCase;

  public final Provider<ThemeSource> themeSource;

  public final Provider<PrefManager> prefManager;

  public final Provider<StudentsRepository> studentsRepository;

  public final Provider<ProfileRepository> profileRepository;

  /**
   * The six providers from here down feed member injection, not the constructor, and are read only
   * after the presenter object exists.
   */
  public final Provider<CompositeDisposable> disposables;

  public final Provider<SchedulersProvider> schedulers;

  public final Provider<ErrorHandler> errorHandler;

  public final Provider<ScreenRouter> screenRouter;

  public final Provider<ObserveNotificationsUseCase> observeNotificationsUseCase;

  public final Provider<ResourceRepository> resourceRepository;

  /**
   * Stores each provider as given with no null check; a null provider only surfaces later, as a
   * NullPointerException when get() calls it.
   */
  public MainPresenterFactory(
      Provider<LogoutUseCase> logoutUseCase, Provider<GetProfileUseCase> getProfileUseCase,
      Provider<NotificationRepository> notificationRepository,
      Provider<RequestNotificationsCountUseCase> requestNotificationsCountUseCase,
      Provider<ThemeSource> themeSource, Provider<PrefManager> prefManager,
      Provider<StudentsRepository> studentsRepository,
      Provider<ProfileRepository> profileRepository, Provider<CompositeDisposable> disposables, Provider<SchedulersProvider> schedulers,
      Provider<ErrorHandler> errorHandler, Provider<ScreenRouter> screenRouter,
      Provider<ObserveNotificationsUseCase> observeNotificationsUseCase,
      Provider<ResourceRepository> resourceRepository) {
    this.logoutUseCase = logoutUseCase;
    this.getProfileUseCase = getProfileUseCase;
    this.notificationRepository = notificationRepository;
    this.requestNotificationsCountUseCase = requestNotificationsCountUseCase;
    this.themeSource = themeSource;
    this.prefManager = prefManager;
    this.studentsRepository = studentsRepository;
    this.profileRepository = profileRepository;
    this.disposables = disposables;
    this.schedulers = schedulers;
    this.errorHandler = errorHandler;
    this.screenRouter = screenRouter;
    this.observeNotificationsUseCase = observeNotificationsUseCase;
    this.resourceRepository = resourceRepository;
  }

  /**
   * Returns a new presenter on every call, because createPresenter always runs new MainPresenter;
   * the factory never caches one.
   */
  @Override
  public MainPresenter get() {
    // Each get() call asks every provider again, so each presenter receives whatever instances
    // those providers hand out at that moment. Argument order must match the MainPresenter
    // constructor exactly.
    MainPresenter instance = createPresenter(logoutUseCase.get(), getProfileUseCase.get(), notificationRepository.get(), requestNotificationsCountUseCase.get(), themeSource.get(), prefManager.get(), studentsRepository.get(), profileRepository.get());
    // Member injection runs only after construction, so the constructor cannot use these
    // members; they are still unset there.
    BasePresenterMembersInjector.injectDisposables(instance, disposables.get());
    // injectRouter receives the SchedulersProvider here, so the schedulers provider's output is
    // what fills that base-presenter member.
    BasePresenterMembersInjector.injectRouter(instance, schedulers.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
    // Notification members are set after the three base ones; if any provider throws part-way, the
    // exception propagates and the partly injected presenter is never returned.
    NotificationPresenterMembersInjector.injectScreenRouter(instance, screenRouter.get());
    NotificationPresenterMembersInjector.injectObserveNotificationsUseCase(instance, observeNotificationsUseCase.get());
    NotificationPresenterMembersInjector.injectResourceRepository(instance, resourceRepository.get());
    return instance;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order; it adds no
   * caching or checks.
   */
  public static MainPresenterFactory create(
      Provider<LogoutUseCase> logoutUseCase, Provider<GetProfileUseCase> getProfileUseCase,
      Provider<NotificationRepository> notificationRepository,
      Provider<RequestNotificationsCountUseCase> requestNotificationsCountUseCase,
      Provider<ThemeSource> themeSource, Provider<PrefManager> prefManager,
      Provider<StudentsRepository> studentsRepository,
      Provider<ProfileRepository> profileRepository, Provider<CompositeDisposable> disposables, Provider<SchedulersProvider> schedulers,
      Provider<ErrorHandler> errorHandler, Provider<ScreenRouter> screenRouter,
      Provider<ObserveNotificationsUseCase> observeNotificationsUseCase,
      Provider<ResourceRepository> resourceRepository) {
    return new MainPresenterFactory(logoutUseCase, getProfileUseCase, notificationRepository, requestNotificationsCountUseCase, themeSource, prefManager, studentsRepository, profileRepository, disposables, schedulers, errorHandler, screenRouter, observeNotificationsUseCase, resourceRepository);
  }

  /**
   * Performs no member injection, so a caller that uses only this method must make the six
   * injector calls itself, as get() does, before the presenter is complete.
   */
  public static MainPresenter createPresenter(LogoutUseCase logoutUseCase,
      GetProfileUseCase getProfileUseCase, NotificationRepository notificationRepository,
      RequestNotificationsCountUseCase requestNotificationsCountUseCase, ThemeSource themeSource,
      PrefManager prefManager, StudentsRepository studentsRepository,
      ProfileRepository profileRepository) {
    return new MainPresenter(logoutUseCase, getProfileUseCase, notificationRepository, requestNotificationsCountUseCase, themeSource, prefManager, studentsRepository, profileRepository);
  }
}
