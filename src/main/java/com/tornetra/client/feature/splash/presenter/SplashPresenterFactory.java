/*
 * Factory making a new SplashPresenter on each get. newInstance builds it from the router and the
 * session use case, then the disposables, schedulers and error handler are set through
 * BasePresenterMembersInjector. checkUserAuthorized reads the schedulers and the disposables, so
 * injection must finish before it runs, and get completes all of it before returning.
 */
package com.tornetra.client.feature.splash.presenter;

import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;
import auth.GetSessionUseCase;
import dagger.internal.Factory;
import dagger.internal.Provider;
import injection.BasePresenterMembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import routing.SchedulersProvider;

/**
 * Builds SplashPresenter from its router and session use case, then injects the members every
 * BasePresenter shares.
 */
public final class SplashPresenterFactory implements Factory<SplashPresenter> {
  /**
   * Providers are read only in get, so each presenter receives whatever they supply at that
   * moment.
   */
  public final Provider<ScreenRouter> routerProvider;

  public final Provider<GetSessionUseCase> getSessionUseCaseProvider;

  public final Provider<CompositeDisposable> disposablesProvider;

  public final Provider<SchedulersProvider> schedulersProvider;

  public final Provider<ErrorHandler> errorHandlerProvider;

  public SplashPresenterFactory(Provider<ScreenRouter> routerProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    this.routerProvider = routerProvider;
    this.getSessionUseCaseProvider = getSessionUseCaseProvider;
    this.disposablesProvider = disposablesProvider;
    this.schedulersProvider = schedulersProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public SplashPresenter get() {
    SplashPresenter instance = newInstance(routerProvider.get(), getSessionUseCaseProvider.get());
    BasePresenterMembersInjector.injectDisposables(instance, disposablesProvider.get());
    // injectRouter receives the SchedulersProvider, which here comes from schedulersProvider.
    BasePresenterMembersInjector.injectRouter(instance, schedulersProvider.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
    return instance;
  }

  /**
   * Static entry point with the constructor's argument order; it calls no provider.
   */
  public static SplashPresenterFactory create(Provider<ScreenRouter> routerProvider,
      Provider<GetSessionUseCase> getSessionUseCaseProvider,
      Provider<CompositeDisposable> disposablesProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<ErrorHandler> errorHandlerProvider) {
    return new SplashPresenterFactory(routerProvider, getSessionUseCaseProvider,
        disposablesProvider, schedulersProvider, errorHandlerProvider);
  }

  /**
   * Builds the presenter without the shared base members. Any caller other than get must inject
   * disposables, schedulers and the error handler before checkUserAuthorized runs.
   */
  public static SplashPresenter newInstance(ScreenRouter router,
      GetSessionUseCase getSessionUseCase) {
    return new SplashPresenter(router, getSessionUseCase);
  }
}
