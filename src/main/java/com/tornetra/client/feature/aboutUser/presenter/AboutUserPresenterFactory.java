/*
 * Builds an AboutUserPresenter for dependency injection: three providers supply constructor
 * arguments, and six more supply members set after construction through the base-presenter and
 * notification-presenter injectors. Construction only stores the nine providers; every get()
 * queries each of them once and returns a new presenter, so nothing is cached here. newInstance
 * covers only the constructor step.
 */
package com.tornetra.client.feature.aboutUser.presenter;

import repository.LocalStateRepository;
import repository.ResourceRepository;
import app.profile.usecase.StudentProfileUseCase;
import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;
import routing.SchedulersProvider;
import injection.BasePresenterMembersInjector;
import injection.NotificationPresenterMembersInjector;
import dagger.internal.Factory;
import dagger.internal.Provider;
import mb.ObserveNotificationsUseCase;
import io.reactivex.disposables.CompositeDisposable;

public final class AboutUserPresenterFactory implements Factory<AboutUserPresenter> {

    /**
     * Each field is read only in get(), which decides what it supplies; its type, not its name,
     * gives the value it yields.
     */
    public final Provider<LocalStateRepository> interactorProvider;
    public final Provider<StudentProfileUseCase> userRepositoryProvider;
    public final Provider<AboutUserPresenter.Data> dependenciesProvider;
    public final Provider<CompositeDisposable> schedulerProvider;
    public final Provider<SchedulersProvider> errorMapperProvider;
    public final Provider<ErrorHandler> navigationProvider;
    public final Provider<ScreenRouter> preferencesProvider;
    public final Provider<ObserveNotificationsUseCase> messageFormatterProvider;
    public final Provider<ResourceRepository> routerProvider;

    /**
     * Only stores the providers; none is called until get(), so a failing provider shows up then.
     * All nine parameter types differ, so swapped arguments fail to compile rather than filling
     * the wrong field.
     */
    public AboutUserPresenterFactory(Provider<LocalStateRepository> interactorProvider,
                                     Provider<StudentProfileUseCase> userRepositoryProvider,
                                     Provider<AboutUserPresenter.Data> dependenciesProvider,
                                     Provider<CompositeDisposable> schedulerProvider,
                                     Provider<SchedulersProvider> errorMapperProvider,
                                     Provider<ErrorHandler> navigationProvider,
                                     Provider<ScreenRouter> preferencesProvider,
                                     Provider<ObserveNotificationsUseCase> messageFormatterProvider,
                                     Provider<ResourceRepository> routerProvider) {

        this.interactorProvider = interactorProvider;
        this.userRepositoryProvider = userRepositoryProvider;
        this.dependenciesProvider = dependenciesProvider;
        this.schedulerProvider = schedulerProvider;
        this.errorMapperProvider = errorMapperProvider;
        this.navigationProvider = navigationProvider;
        this.preferencesProvider = preferencesProvider;
        this.messageFormatterProvider = messageFormatterProvider;
        this.routerProvider = routerProvider;

    }

    /**
     * Static entry point that forwards its nine providers, in the same order, to the constructor.
     */
    public static AboutUserPresenterFactory create(Provider<LocalStateRepository> interactorProvider,
                                                   Provider<StudentProfileUseCase> userRepositoryProvider,
                                                   Provider<AboutUserPresenter.Data> dependenciesProvider,
                                                   Provider<CompositeDisposable> schedulerProvider,
                                                   Provider<SchedulersProvider> errorMapperProvider,
                                                   Provider<ErrorHandler> navigationProvider,
                                                   Provider<ScreenRouter> preferencesProvider,
                                                   Provider<ObserveNotificationsUseCase> messageFormatterProvider,
                                                   Provider<ResourceRepository> routerProvider) {

        return new AboutUserPresenterFactory(interactorProvider,
                userRepositoryProvider, dependenciesProvider, schedulerProvider,
                errorMapperProvider, navigationProvider, preferencesProvider,
                messageFormatterProvider, routerProvider);

    }

    /**
     * Runs only the constructor; the six members filled in get() are not set by this method.
     */
    public static AboutUserPresenter newInstance(LocalStateRepository localStateRepository,
                                                 StudentProfileUseCase studentProfileUseCase,
                                                 AboutUserPresenter.Data dependencies) {


        return new AboutUserPresenter(localStateRepository, studentProfileUseCase, dependencies);
    }

    /**
     * Constructs first, then injects members, since the injectors need an instance; base-presenter
     * members go in before notification-presenter ones.
     */
    @Override
    public AboutUserPresenter get() {
        AboutUserPresenter instance = newInstance(interactorProvider.get(),
                userRepositoryProvider.get(),
                dependenciesProvider.get());

        // schedulerProvider supplies the CompositeDisposable for injectDisposables, and
        // errorMapperProvider the SchedulersProvider passed to injectRouter.
        BasePresenterMembersInjector.injectDisposables(instance, schedulerProvider.get());
        BasePresenterMembersInjector.injectRouter(instance, errorMapperProvider.get());
        // navigationProvider supplies the ErrorHandler here.
        BasePresenterMembersInjector.injectErrorHandler(instance, navigationProvider.get());
        // The ScreenRouter comes from preferencesProvider, the ObserveNotificationsUseCase from
        // messageFormatterProvider and the ResourceRepository from routerProvider.
        NotificationPresenterMembersInjector.injectScreenRouter(instance, preferencesProvider.get());
        NotificationPresenterMembersInjector.injectObserveNotificationsUseCase(instance, messageFormatterProvider.get());
        NotificationPresenterMembersInjector.injectResourceRepository(instance, routerProvider.get());

        return instance;
    }
}
