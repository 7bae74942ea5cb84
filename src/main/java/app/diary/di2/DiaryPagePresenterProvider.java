/*
 * Builds DiaryPagePresenter objects for Dagger. The ten providers handed to create or the
 * constructor are kept as fields. Each get call pulls seven of them into the presenter constructor
 * through newInstance, then passes the other three to BasePresenterMembersInjector to set members
 * afterwards. Construction has to come first, because the injector needs a presenter that already
 * exists.
 */
package app.diary.di2;

import app.data.mapper.DiaryMapper;
import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;

import routing.SchedulersProvider;

import repository.LocalStateRepository;
import repository.ResourceRepository;
import repository.StudentsRepository;

import com.tornetra.client.feature.diaryPage.presenter.DiaryPagePresenter;

import diary.DiaryDataUseCase;

import injection.BasePresenterMembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import periods.ObservePeriodsUseCase;

import io.reactivex.disposables.CompositeDisposable;

public final class DiaryPagePresenterProvider implements Factory<DiaryPagePresenter> {
    /**
     * Each field's type, not its name, tells what it supplies: interactorProvider yields the
     * ScreenRouter and navigatorProvider yields the ErrorHandler, for example.
     */
    public final Provider<ScreenRouter> interactorProvider;
    public final Provider<DiaryDataUseCase> dataSourceProvider;
    public final Provider<DiaryMapper> repositoryProvider;
    public final Provider<ResourceRepository> routerProvider;
    public final Provider<LocalStateRepository> schedulerProvider;
    public final Provider<StudentsRepository> resourceProvider;
    public final Provider<ObservePeriodsUseCase> analyticsProvider;

    /**
     * These three are not constructor arguments; get hands their values to
     * BasePresenterMembersInjector once the presenter is built.
     */
    public final Provider<CompositeDisposable> viewStateProvider;
    public final Provider<SchedulersProvider> errorHandlerProvider;
    public final Provider<ErrorHandler> navigatorProvider;

    public DiaryPagePresenterProvider(Provider<ScreenRouter> interactorProvider, Provider<DiaryDataUseCase> dataSourceProvider, Provider<DiaryMapper> repositoryProvider, Provider<ResourceRepository> routerProvider, Provider<LocalStateRepository> schedulerProvider, Provider<StudentsRepository> resourceProvider, Provider<ObservePeriodsUseCase> analyticsProvider, Provider<CompositeDisposable> viewStateProvider, Provider<SchedulersProvider> errorHandlerProvider, Provider<ErrorHandler> navigatorProvider) {
        this.interactorProvider = interactorProvider;
        this.dataSourceProvider = dataSourceProvider;
        this.repositoryProvider = repositoryProvider;
        this.routerProvider = routerProvider;
        this.schedulerProvider = schedulerProvider;
        this.resourceProvider = resourceProvider;
        this.analyticsProvider = analyticsProvider;
        this.viewStateProvider = viewStateProvider;
        this.errorHandlerProvider = errorHandlerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    /**
     * Only forwards the ten providers to the constructor in the same order; no provider is asked
     * for a value here, so nothing is resolved until get runs.
     */
    public static DiaryPagePresenterProvider create(Provider<ScreenRouter> interactorProvider, Provider<DiaryDataUseCase> dataSourceProvider, Provider<DiaryMapper> repositoryProvider,
                                                    Provider<ResourceRepository> routerProvider, Provider<LocalStateRepository> schedulerProvider,
                                                    Provider<StudentsRepository> resourceProvider, Provider<ObservePeriodsUseCase> analyticsProvider, Provider<CompositeDisposable> viewStateProvider, Provider<SchedulersProvider> errorHandlerProvider,
                                                    Provider<ErrorHandler> navigatorProvider) {
        return new DiaryPagePresenterProvider(interactorProvider, dataSourceProvider, repositoryProvider,
                routerProvider, schedulerProvider, resourceProvider, analyticsProvider, viewStateProvider, errorHandlerProvider, navigatorProvider);
    }


    /**
     * Each call builds a new presenter and calls get once on each of the ten providers.
     */
    @Override
    public DiaryPagePresenter get() {

        DiaryPagePresenter diaryPagePresenter = newInstance(interactorProvider.get(), dataSourceProvider.get(), repositoryProvider.get(), routerProvider.get(), schedulerProvider.get(), resourceProvider.get(), analyticsProvider.get());
        // The CompositeDisposable goes in first, then injectRouter gets the SchedulersProvider and
        // injectErrorHandler gets the ErrorHandler; the presenter is returned only after all three
        // are set.
        BasePresenterMembersInjector.injectDisposables(diaryPagePresenter, viewStateProvider.get());
        BasePresenterMembersInjector.injectRouter(diaryPagePresenter, errorHandlerProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(diaryPagePresenter, navigatorProvider.get());
        return diaryPagePresenter;
    }

    /**
     * Go by the parameter types, not their names: ScreenRouter, DiaryDataUseCase, DiaryMapper,
     * ResourceRepository, LocalStateRepository, StudentsRepository and ObservePeriodsUseCase pass
     * unchanged, in that order, into the constructor's seven slots.
     */
    public static DiaryPagePresenter newInstance(ScreenRouter screenRouter, DiaryDataUseCase schema, DiaryMapper sseFactory, ResourceRepository rxSchedulers, LocalStateRepository preferences, StudentsRepository resources, ObservePeriodsUseCase analyticsTracker) {
        return new DiaryPagePresenter(screenRouter, schema, sseFactory, rxSchedulers, preferences, resources, analyticsTracker);
    }
}
