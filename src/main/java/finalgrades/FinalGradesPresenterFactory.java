/*
 * Dagger factory that makes a new FinalGradesPresenter on each get(), drawing a value from every
 * provider at that moment. create and the constructor take the same seven providers in the same
 * order, and get passes five of them to the presenter's constructor before the member injection.
 */
package finalgrades;

import app.core.SelectionIndexFinder;
import app.errors2.ErrorHandler;

import com.tornetra.client.feature.finalgrades.presenter.FinalGradesPresenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import injection.BasePresenterMembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import repository.LocalStateRepository;
import repository.StudentsRepository;

import routing.SchedulersProvider;

import usecase.GetFinalGradesUseCase;

/**
 * Builds a FinalGradesPresenter through its constructor (which takes the schedulers itself), then
 * sets the three base presenter members through BasePresenterMembersInjector.
 */
public final class FinalGradesPresenterFactory implements Factory<FinalGradesPresenter> {
  /**
   * Read twice per get(): once for the constructor and once for the router member.
   */
  public final Provider<SchedulersProvider> schedulers;

  public final Provider<GetFinalGradesUseCase> getFinalGradesUseCase;

  public final Provider<LocalStateRepository> localStateRepository;

  public final Provider<SelectionIndexFinder> findSelectedItem;

  public final Provider<StudentsRepository> studentsRepository;

  public final Provider<CompositeDisposable> disposables;

  public final Provider<ErrorHandler> errorHandler;

  public FinalGradesPresenterFactory(Provider<SchedulersProvider> schedulers,
      Provider<GetFinalGradesUseCase> getFinalGradesUseCase,
      Provider<LocalStateRepository> localStateRepository,
      Provider<SelectionIndexFinder> findSelectedItem,
      Provider<StudentsRepository> studentsRepository,
      Provider<CompositeDisposable> disposables,
      Provider<ErrorHandler> errorHandler) {
    this.schedulers = schedulers;
    this.getFinalGradesUseCase = getFinalGradesUseCase;
    this.localStateRepository = localStateRepository;
    this.findSelectedItem = findSelectedItem;
    this.studentsRepository = studentsRepository;
    this.disposables = disposables;
    this.errorHandler = errorHandler;
  }

  @Override
  public FinalGradesPresenter get() {
    // The arguments must stay in the presenter constructor's order; the providers are resolved
    // here, not when the factory is built.
    FinalGradesPresenter instance = new FinalGradesPresenter(
        schedulers.get(),
        getFinalGradesUseCase.get(),
        localStateRepository.get(),
        findSelectedItem.get(),
        studentsRepository.get());
    // Members are set after construction, so the presenter's constructor cannot use the
    // disposables, router or error handler.
    BasePresenterMembersInjector.injectDisposables(instance, disposables.get());
    // The router slot takes another value from the schedulers provider; whether it is the same
    // object as the constructor's depends on that provider's scope.
    BasePresenterMembersInjector.injectRouter(instance, schedulers.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }

  public static FinalGradesPresenterFactory create(Provider<SchedulersProvider> schedulers,
      Provider<GetFinalGradesUseCase> getFinalGradesUseCase,
      Provider<LocalStateRepository> localStateRepository,
      Provider<SelectionIndexFinder> findSelectedItem,
      Provider<StudentsRepository> studentsRepository,
      Provider<CompositeDisposable> disposables,
      Provider<ErrorHandler> errorHandler) {
    // Same as calling the constructor: the providers are only stored, and nothing is built until
    // get().
    return new FinalGradesPresenterFactory(schedulers, getFinalGradesUseCase, localStateRepository,
        findSelectedItem, studentsRepository, disposables, errorHandler);
  }
}
