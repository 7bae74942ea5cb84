/*
 * Creates MelleNexPresenter instances in two stages: eight providers feed its constructor, then
 * three more values are set on the finished object through BasePresenterMembersInjector. get()
 * calls every one of the eleven providers once per call and returns a new presenter each time.
 * create() and the constructor only store providers, and newMelleNexPresenter runs the constructor
 * stage alone.
 */
package app.marks;

import routing.SchedulersProvider;

import repository.LocalStateRepository;
import repository.ResourceRepository;
import repository.StudentsRepository;

import com.tornetra.client.feature.melleNex.presenter.MelleNexPresenter;

import injection.BasePresenterMembersInjector;

import dagger.internal.Factory;
import dagger.internal.Provider;

import grades.GetMarksUseCase;

import periods.ObservePeriodsUseCase;

import app.core.SelectionIndexFinder;
import app.data.mapper.MarksViewMapper;
import app.data.mapper.PeriodLabelMapper;
import app.errors2.ErrorHandler;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a MelleNexPresenter through its constructor, then sets the three base presenter members
 * through BasePresenterMembersInjector. Field names do not match their types: markStorage holds
 * ObservePeriodsUseCase, router holds LocalStateRepository, errorHandler holds
 * SelectionIndexFinder, resultsHandler holds SchedulersProvider and eventLogger holds ErrorHandler. Go by the
 * types when rewiring.
 */
public final class MelleNexPresenterFactory implements Factory<MelleNexPresenter> {
  /**
   * Constructor arguments come from this field and the next seven, passed in declaration order.
   */
  public final Provider<ObservePeriodsUseCase> markStorage;

  public final Provider<PeriodLabelMapper> subjectStorage;

  public final Provider<GetMarksUseCase> periodStorage;

  public final Provider<MarksViewMapper> sessionStorage;

  public final Provider<LocalStateRepository> router;

  public final Provider<SelectionIndexFinder> errorHandler;

  public final Provider<ResourceRepository> gradeStorage;

  public final Provider<StudentsRepository> settingsStorage;

  /**
   * The last three providers never reach the constructor; their values are set after construction
   * by the member-injection calls in get().
   */
  public final Provider<CompositeDisposable> messageBus;

  public final Provider<SchedulersProvider> resultsHandler;

  public final Provider<ErrorHandler> eventLogger;

  /**
   * The constructor and create() take the providers in the same positional order as the fields;
   * swapping two of the same type would compile without error, so keep the order in step with
   * MelleNexPresenter's constructor.
   */
  public MelleNexPresenterFactory(Provider<ObservePeriodsUseCase> markStorage,
      Provider<PeriodLabelMapper> subjectStorage, Provider<GetMarksUseCase> periodStorage,
      Provider<MarksViewMapper> sessionStorage,
      Provider<LocalStateRepository> router,
      Provider<SelectionIndexFinder> errorHandler,
      Provider<ResourceRepository> gradeStorage,
      Provider<StudentsRepository> settingsStorage,
      Provider<CompositeDisposable> messageBus,
      Provider<SchedulersProvider> resultsHandler,
      Provider<ErrorHandler> eventLogger) {
    this.markStorage = markStorage;
    this.subjectStorage = subjectStorage;
    this.periodStorage = periodStorage;
    this.sessionStorage = sessionStorage;
    this.router = router;
    this.errorHandler = errorHandler;
    this.gradeStorage = gradeStorage;
    this.settingsStorage = settingsStorage;
    this.messageBus = messageBus;
    this.resultsHandler = resultsHandler;
    this.eventLogger = eventLogger;
  }

  @Override
  public MelleNexPresenter get() {
    // Arguments are read in field order, so MelleNexPresenter's parameter types must line up with
    // these eight positions for the call to compile.
    MelleNexPresenter instance = new MelleNexPresenter(
        markStorage.get(), 
        subjectStorage.get(), 
        periodStorage.get(), 
        sessionStorage.get(), 
        router.get(), 
        errorHandler.get(), 
        gradeStorage.get(), 
        settingsStorage.get());
    // Member injection follows construction, so the presenter's constructor cannot use the
    // disposables, the SchedulersProvider or the ErrorHandler; they are only present once get()
    // returns.
    BasePresenterMembersInjector.injectDisposables(instance, messageBus.get());
    BasePresenterMembersInjector.injectRouter(instance, resultsHandler.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, eventLogger.get());
    // Providers are asked for values on every get(), so two presenters share an object only if the
    // provider itself returns a shared one.
    return instance;
  }

  public static MelleNexPresenterFactory create(Provider<ObservePeriodsUseCase> markStorage,
      Provider<PeriodLabelMapper> subjectStorage, Provider<GetMarksUseCase> periodStorage,
      Provider<MarksViewMapper> sessionStorage,
      Provider<LocalStateRepository> router,
      Provider<SelectionIndexFinder> errorHandler,
      Provider<ResourceRepository> gradeStorage,
      Provider<StudentsRepository> settingsStorage,
      Provider<CompositeDisposable> messageBus,
      Provider<SchedulersProvider> resultsHandler,
      Provider<ErrorHandler> eventLogger) {
    return new MelleNexPresenterFactory(markStorage, subjectStorage, periodStorage, sessionStorage, router, errorHandler, gradeStorage, settingsStorage, messageBus, resultsHandler, eventLogger);
  }

  /**
   * Runs only the constructor stage: the returned presenter has none of the three base members
   * set, and a caller that needs them sets them through BasePresenterMembersInjector.
   */
  public static MelleNexPresenter newMelleNexPresenter(ObservePeriodsUseCase markStorage,
      PeriodLabelMapper subjectStorage, GetMarksUseCase periodStorage,
      MarksViewMapper sessionStorage, LocalStateRepository router,
      SelectionIndexFinder errorHandler, ResourceRepository gradeStorage,
      StudentsRepository settingsStorage) {
    return new MelleNexPresenter(markStorage, subjectStorage, periodStorage, sessionStorage, router, errorHandler, gradeStorage, settingsStorage);
  }
}
