/*
 * Builds WelrofenPresenter instances for Dagger from ten providers. get() pulls seven dependencies
 * and passes them to the constructor through createPresenter. It then sets three more through
 * BasePresenterMembersInjector before returning. The constructor and create only store the
 * providers, and each get() call fetches from every provider again and returns a new presenter.
 */
package app.welrofen;

import routing.SchedulersProvider;

import repository.ResourceRepository;

import com.tornetra.client.feature.welrofen.presenter.WelrofenPresenter;

import injection.BasePresenterMembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.storage.PrefManager;

import profile.usecase.ConfirmCodeUseCase;
import profile.usecase.VKSyncUnlinkUseCase;
import profile.usecase.SetPhoneLabelUseCase;
import profile.usecase.SyncInfoUseCase;

import app.navigation3.ScreenRouter;

import app.errors2.ErrorHandler;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Dagger factory for WelrofenPresenter. Each provider supplies the type in its generic parameter,
 * whatever the field is named.
 */
public final class WelrofenPresenterFactory implements Factory<WelrofenPresenter> {
  /**
   * Fields are declared in the same order as the constructor and create() parameters: the first
   * seven feed the presenter constructor, the last three feed members injection in get().
   */
  public final Provider<ScreenRouter> welrofenDataProvider;

  public final Provider<SyncInfoUseCase> dataProvider;

  public final Provider<SetPhoneLabelUseCase> settingsProvider;

  public final Provider<VKSyncUnlinkUseCase> cacheProvider;

  public final Provider<ConfirmCodeUseCase> configProvider;

  public final Provider<PrefManager> bindingProvider;

  public final Provider<ResourceRepository> routerProvider;

  public final Provider<CompositeDisposable> eventBusProvider;

  public final Provider<SchedulersProvider> loggerProvider;

  public final Provider<ErrorHandler> analyticsProvider;

  /**
   * Stores the providers only; nothing is resolved here, so building the factory never triggers
   * construction of any dependency.
   */
  public WelrofenPresenterFactory(Provider<ScreenRouter> welrofenDataProvider,
                                Provider<SyncInfoUseCase> dataProvider,
                                Provider<SetPhoneLabelUseCase> settingsProvider,
                                Provider<VKSyncUnlinkUseCase> cacheProvider,
                                Provider<ConfirmCodeUseCase> configProvider,
                                Provider<PrefManager> bindingProvider,
                                Provider<ResourceRepository> routerProvider,
                                Provider<CompositeDisposable> eventBusProvider,
                                Provider<SchedulersProvider> loggerProvider,
                                Provider<ErrorHandler> analyticsProvider) {
    this.welrofenDataProvider = welrofenDataProvider;
    this.dataProvider = dataProvider;
    this.settingsProvider = settingsProvider;
    this.cacheProvider = cacheProvider;
    this.configProvider = configProvider;
    this.bindingProvider = bindingProvider;
    this.routerProvider = routerProvider;
    this.eventBusProvider = eventBusProvider;
    this.loggerProvider = loggerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static WelrofenPresenterFactory create(Provider<ScreenRouter> welrofenDataProvider,
                                              Provider<SyncInfoUseCase> dataProvider,
                                              Provider<SetPhoneLabelUseCase> settingsProvider,
                                              Provider<VKSyncUnlinkUseCase> cacheProvider,
                                              Provider<ConfirmCodeUseCase> configProvider,
                                              Provider<PrefManager> bindingProvider,
                                              Provider<ResourceRepository> routerProvider,
                                              Provider<CompositeDisposable> eventBusProvider,
                                              Provider<SchedulersProvider> loggerProvider,
                                              Provider<ErrorHandler> analyticsProvider) {
    // All ten providers have distinct generic types, so a swapped argument here fails to compile
    // instead of silently miswiring.
    return new WelrofenPresenterFactory(welrofenDataProvider, dataProvider, settingsProvider, cacheProvider, configProvider, bindingProvider, routerProvider, eventBusProvider, loggerProvider, analyticsProvider);
  }

  /**
   * Argument order must match the WelrofenPresenter constructor exactly. Adjacent parameters of
   * unrelated types would fail to compile if swapped, but a reordered constructor signature would
   * not.
   */
  public static WelrofenPresenter createPresenter(ScreenRouter welrofenData, SyncInfoUseCase data, SetPhoneLabelUseCase settings, VKSyncUnlinkUseCase cache, ConfirmCodeUseCase config, PrefManager binding, ResourceRepository router) {
    // Takes plain instances, not providers, and does no members injection, so a presenter built
    // here alone lacks its disposables, schedulers and error handler until they are set.
    return new WelrofenPresenter(welrofenData, data, settings, cache, config, binding, router);
  }

  @Override
  public WelrofenPresenter get() {
    // Providers are called left to right in constructor-parameter order, and all seven resolve
    // before the presenter is constructed.
    WelrofenPresenter result = createPresenter(welrofenDataProvider.get(), dataProvider.get(), settingsProvider.get(), cacheProvider.get(), configProvider.get(), bindingProvider.get(), routerProvider.get());
    // The CompositeDisposable, SchedulersProvider and ErrorHandler are not constructor arguments. They are set
    // after construction, so the constructor must not use them.
    BasePresenterMembersInjector.injectDisposables(result, eventBusProvider.get());
    // injectRouter receives the SchedulersProvider held by loggerProvider.
    BasePresenterMembersInjector.injectRouter(result, loggerProvider.get());
    // The ErrorHandler comes from analyticsProvider and is set last; after this line all ten
    // dependencies are in place.
    BasePresenterMembersInjector.injectErrorHandler(result, analyticsProvider.get());
    return result;
  }
}
