/*
 * Dagger factory that makes a new MarksPresenter on each get. The students repository goes into
 * the constructor. The disposables, schedulers and error handler are then set on the built object
 * through BasePresenterMembersInjector. The factory stores providers rather than values, so each
 * get asks every provider again.
 */
package app.marks;

import app.errors2.ErrorHandler;

import com.tornetra.client.feature.marks.presenter.MarksPresenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import injection.BasePresenterMembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import repository.StudentsRepository;

import routing.SchedulersProvider;

/**
 * Builds a MarksPresenter through its constructor, then sets the three base presenter members
 * through BasePresenterMembersInjector.
 */
public final class MarksPresenterFactory implements Factory<MarksPresenter> {
  /**
   * The only constructor input; the three fields below are set after construction.
   */
  public final Provider<StudentsRepository> studentsRepository;

  public final Provider<CompositeDisposable> disposables;

  public final Provider<SchedulersProvider> schedulers;

  public final Provider<ErrorHandler> errorHandler;

  /**
   * Only stores the providers; nothing is resolved until get.
   */
  public MarksPresenterFactory(Provider<StudentsRepository> studentsRepository,
      Provider<CompositeDisposable> disposables, Provider<SchedulersProvider> schedulers,
      Provider<ErrorHandler> errorHandler) {
    this.studentsRepository = studentsRepository;
    this.disposables = disposables;
    this.schedulers = schedulers;
    this.errorHandler = errorHandler;
  }

  @Override
  public MarksPresenter get() {
    // Only the repository is a constructor argument. The other three members are set before the
    // presenter is returned.
    MarksPresenter instance = new MarksPresenter(studentsRepository.get());
    BasePresenterMembersInjector.injectDisposables(instance, disposables.get());
    // The SchedulersProvider is set through injectRouter.
    BasePresenterMembersInjector.injectRouter(instance, schedulers.get());
    BasePresenterMembersInjector.injectErrorHandler(instance, errorHandler.get());
    return instance;
  }

  /**
   * Static form of the constructor, with the same argument order.
   */
  public static MarksPresenterFactory create(Provider<StudentsRepository> studentsRepository,
      Provider<CompositeDisposable> disposables, Provider<SchedulersProvider> schedulers,
      Provider<ErrorHandler> errorHandler) {
    return new MarksPresenterFactory(studentsRepository, disposables, schedulers, errorHandler);
  }
}
