/*
 * Dagger factory that builds a new AuthorizationPresenter on every get() call and caches nothing.
 * It holds fifteen providers: the first twelve feed the presenter's constructor in a fixed order,
 * and the last three are resolved after construction and handed to BasePresenterMembersInjector to
 * fill inherited members. Every provider is asked again on each call, so whether instances are
 * shared depends only on what each provider returns.
 */
package app.di.authorization;

import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;
import app.network.interceptors.BaseUrlInterceptor;
import app.storage.GlobalPrefManager;
import auth.GetUserUseCase;
import auth.LoginUseCase;
import auth.SchoolLoginUseCase;
import repository.ResourceRepository;
import com.tornetra.client.feature.authorization.presenter.AuthorizationPresenter;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import injection.BasePresenterMembersInjector;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.auth.config.ConfigProvider;
import session.UserSession;

public final class AuthorizationPresenterProvider implements Factory<AuthorizationPresenter> {
  /**
   * Read each provider by its type and by its position in get(): this ScreenRouter becomes the
   * presenter's first constructor argument.
   */
  public final Provider<ScreenRouter> contextProvider;

  /**
   * LoginUseCase, the second constructor argument.
   */
  public final Provider<LoginUseCase> gatewayProvider;

  /**
   * GetUserUseCase, the third argument.
   */
  public final Provider<GetUserUseCase> configProvider;

  /**
   * ConfigProvider, the fourth argument.
   */
  public final Provider<ConfigProvider> routerProvider;

  /**
   * FirebaseRemoteConfig, the fifth argument.
   */
  public final Provider<FirebaseRemoteConfig> remoteConfigProvider;

  /**
   * SchoolLoginUseCase, the sixth argument.
   */
  public final Provider<SchoolLoginUseCase> userRepositoryProvider;

  /**
   * UserSession, the seventh argument.
   */
  public final Provider<UserSession> sessionStoreProvider;

  /**
   * ResourceRepository, the eighth argument.
   */
  public final Provider<ResourceRepository> resourceManagerProvider;

  /**
   * GlobalPrefManager, the ninth argument.
   */
  public final Provider<GlobalPrefManager> authStoreProvider;

  /**
   * The three BaseUrlInterceptor providers share one type, so only their order tells them apart:
   * school, profile and log fill the tenth, eleventh and twelfth slots, and swapping two of them
   * would still compile.
   */
  public final Provider<BaseUrlInterceptor> schoolInteractorProvider;

  public final Provider<BaseUrlInterceptor> profileInteractorProvider;

  public final Provider<BaseUrlInterceptor> logInteractorProvider;

  /**
   * Supplies the CompositeDisposable given to injectDisposables after construction, not to the
   * constructor.
   */
  public final Provider<io.reactivex.disposables.CompositeDisposable> messengerProvider;

  /**
   * Provider names do not match their types: this one supplies a routing.SchedulersProvider and is passed to
   * injectRouter, and the next supplies the ErrorHandler.
   */
  public final Provider<routing.SchedulersProvider> errorHandlerProvider;

  /**
   * Supplies the ErrorHandler given to injectErrorHandler.
   */
  public final Provider<ErrorHandler> analyticsTrackerProvider;

  /**
   * Only stores the providers; nothing is resolved until get() runs.
   */
  public AuthorizationPresenterProvider(Provider<ScreenRouter> contextProvider,
      Provider<LoginUseCase> gatewayProvider, Provider<GetUserUseCase> configProvider,
      Provider<ConfigProvider> routerProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SchoolLoginUseCase> userRepositoryProvider, Provider<UserSession> sessionStoreProvider,
      Provider<ResourceRepository> resourceManagerProvider,
      Provider<GlobalPrefManager> authStoreProvider,
      Provider<BaseUrlInterceptor> schoolInteractorProvider,
      Provider<BaseUrlInterceptor> profileInteractorProvider,
      Provider<BaseUrlInterceptor> logInteractorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> messengerProvider, Provider<routing.SchedulersProvider> errorHandlerProvider,
      Provider<ErrorHandler> analyticsTrackerProvider) {
    this.contextProvider = contextProvider;
    this.gatewayProvider = gatewayProvider;
    this.configProvider = configProvider;
    this.routerProvider = routerProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.resourceManagerProvider = resourceManagerProvider;
    this.authStoreProvider = authStoreProvider;
    this.schoolInteractorProvider = schoolInteractorProvider;
    this.profileInteractorProvider = profileInteractorProvider;
    this.logInteractorProvider = logInteractorProvider;
    this.messengerProvider = messengerProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  /**
   * Static entry point taking the same arguments in the same order as the constructor.
   */
  public static AuthorizationPresenterProvider create(Provider<ScreenRouter> contextProvider,
      Provider<LoginUseCase> gatewayProvider, Provider<GetUserUseCase> configProvider,
      Provider<ConfigProvider> routerProvider, Provider<FirebaseRemoteConfig> remoteConfigProvider,
      Provider<SchoolLoginUseCase> userRepositoryProvider, Provider<UserSession> sessionStoreProvider,
      Provider<ResourceRepository> resourceManagerProvider,
      Provider<GlobalPrefManager> authStoreProvider,
      Provider<BaseUrlInterceptor> schoolInteractorProvider,
      Provider<BaseUrlInterceptor> profileInteractorProvider,
      Provider<BaseUrlInterceptor> logInteractorProvider,
      Provider<io.reactivex.disposables.CompositeDisposable> messengerProvider, Provider<routing.SchedulersProvider> errorHandlerProvider,
      Provider<ErrorHandler> analyticsTrackerProvider) {
    return new AuthorizationPresenterProvider(contextProvider, gatewayProvider, configProvider, routerProvider, remoteConfigProvider, userRepositoryProvider, sessionStoreProvider, resourceManagerProvider, authStoreProvider, schoolInteractorProvider, profileInteractorProvider, logInteractorProvider, messengerProvider, errorHandlerProvider, analyticsTrackerProvider);
  }

  /**
   * Builds the presenter from values that are already resolved; the result lacks the disposables,
   * router and error handler that get() injects afterwards.
   */
  public static AuthorizationPresenter newPresenter(ScreenRouter context, LoginUseCase gateway,
      GetUserUseCase config, ConfigProvider router, FirebaseRemoteConfig remoteConfig,
      SchoolLoginUseCase userRepository, UserSession sessionStore,
      ResourceRepository resourceManager, GlobalPrefManager authStore,
      BaseUrlInterceptor schoolInteractor, BaseUrlInterceptor profileInteractor,
      BaseUrlInterceptor logInteractor) {
    return new AuthorizationPresenter(context, gateway, config, router, remoteConfig, userRepository, sessionStore, resourceManager, authStore, schoolInteractor, profileInteractor, logInteractor);
  }

  @Override
  public AuthorizationPresenter get() {
    // Resolves the twelve constructor dependencies left to right, in the order the fields are
    // declared.
    AuthorizationPresenter instance = newPresenter(contextProvider.get(), gatewayProvider.get(), configProvider.get(), routerProvider.get(), remoteConfigProvider.get(), userRepositoryProvider.get(), sessionStoreProvider.get(), resourceManagerProvider.get(), authStoreProvider.get(), schoolInteractorProvider.get(), profileInteractorProvider.get(), logInteractorProvider.get());
    // Member injection runs only after the constructor returns, so the presenter's constructor
    // cannot use the disposables, router or error handler.
    BasePresenterMembersInjector.injectDisposables(instance, messengerProvider.get());
    BasePresenterMembersInjector.injectRouter(instance, errorHandlerProvider.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, analyticsTrackerProvider.get());
    return instance;
  }
}
