/*
 * Dagger-style factory: it holds one provider per dependency and builds a new presenter on each
 * get call. get passes the first three providers' values to the constructor through newInstance.
 * It then sets the disposables, the schedulers and the error handler through
 * BasePresenterMembersInjector. The presenter reads those three members in onFirstViewAttach, so
 * they must be set before the presenter is attached, and get does this before returning it.
 */
package com.tornetra.client.feature.seldeZa.presenter;

import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;
import com.tornetra.client.feature.seldeZa.view.ExtraMenuItemView;
import dagger.internal.Factory;
import dagger.internal.Provider;
import injection.BasePresenterMembersInjector;
import io.reactivex.disposables.CompositeDisposable;
import repository.StudentsRepository;
import routing.SchedulersProvider;

/**
 * Builds ExtraMenuItemPresenter from the section info, the router and the students repository,
 * then injects the base presenter members.
 */
public final class ExtraMenuItemPresenterFactory implements Factory<ExtraMenuItemPresenter> {
    /**
     * Providers are only called inside get, so each get may receive new values from them.
     */
    private final Provider<ExtraMenuItemView.Info> infoProvider;
    private final Provider<ScreenRouter> screenRouterProvider;
    private final Provider<StudentsRepository> studentsRepositoryProvider;
    private final Provider<CompositeDisposable> disposablesProvider;
    /**
     * Despite its name, this supplies the SchedulersProvider that injectRouter receives.
     */
    private final Provider<SchedulersProvider> routerProvider;
    private final Provider<ErrorHandler> errorHandlerProvider;

    /**
     * Stores the six providers unchanged; none of them is called here.
     */
    public ExtraMenuItemPresenterFactory(Provider<ExtraMenuItemView.Info> infoProvider,
            Provider<ScreenRouter> screenRouterProvider,
            Provider<StudentsRepository> studentsRepositoryProvider,
            Provider<CompositeDisposable> disposablesProvider, Provider<SchedulersProvider> routerProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        this.infoProvider = infoProvider;
        this.screenRouterProvider = screenRouterProvider;
        this.studentsRepositoryProvider = studentsRepositoryProvider;
        this.disposablesProvider = disposablesProvider;
        this.routerProvider = routerProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    /**
     * Static entry point taking the same arguments, in the same order, as the constructor.
     */
    public static ExtraMenuItemPresenterFactory create(Provider<ExtraMenuItemView.Info> infoProvider,
            Provider<ScreenRouter> screenRouterProvider,
            Provider<StudentsRepository> studentsRepositoryProvider,
            Provider<CompositeDisposable> disposablesProvider, Provider<SchedulersProvider> routerProvider,
            Provider<ErrorHandler> errorHandlerProvider) {
        return new ExtraMenuItemPresenterFactory(infoProvider, screenRouterProvider,
                studentsRepositoryProvider, disposablesProvider, routerProvider, errorHandlerProvider);
    }

    /**
     * Builds the presenter from its constructor arguments only. The base members stay unset until
     * the injector calls in get, so callers using this directly must inject them before use.
     */
    public static ExtraMenuItemPresenter newInstance(ExtraMenuItemView.Info info,
            ScreenRouter screenRouter, StudentsRepository studentsRepository) {
        return new ExtraMenuItemPresenter(info, screenRouter, studentsRepository);
    }

    @Override
    public ExtraMenuItemPresenter get() {
        ExtraMenuItemPresenter instance = newInstance(infoProvider.get(), screenRouterProvider.get(),
                studentsRepositoryProvider.get());
        // The three injections do not depend on each other's order, but all must run before the
        // presenter is attached.
        BasePresenterMembersInjector.injectDisposables(instance, disposablesProvider.get());
        BasePresenterMembersInjector.injectRouter(instance, routerProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(instance, errorHandlerProvider.get());
        return instance;
    }
}
