/*
 * Dagger factory for the updates screen's presenter, holding one provider per dependency. Every
 * call to get creates a new presenter and asks each of the seven providers once. create is a plain
 * static route to the constructor with the same argument order.
 */
package app.updates;

import app.data.mapper.ScheduleCardMapper;
import app.errors2.ErrorHandler;
import app.provider3.PageDelegate;
import app.updates.domain.GetUpdatesUseCase;

import com.tornetra.client.feature.updates.presenter.UpdatesPresenter;

import dagger.internal.Factory;
import dagger.internal.Provider;

import injection.BasePresenterMembersInjector;

import io.reactivex.disposables.CompositeDisposable;

import repository.StudentsRepository;

import routing.SchedulersProvider;

/**
 * Builds an UpdatesPresenter through its constructor (which takes its own error handler), then
 * sets the disposables and schedulers through BasePresenterMembersInjector.
 */
public final class UpdatesPresenterFactory implements Factory<UpdatesPresenter> {
  /**
   * Providers are kept rather than values so that each get pulls its values at call time; whether
   * those are new objects depends on how each provider is scoped.
   */
  public final Provider<GetUpdatesUseCase> getUpdatesUseCase;

  public final Provider<PageDelegate> pageDelegate;

  public final Provider<ScheduleCardMapper> updateViewMapper;

  public final Provider<StudentsRepository> studentsRepository;

  /**
   * The error handler reaches the presenter through its constructor only, unlike the disposables
   * and schedulers.
   */
  public final Provider<ErrorHandler> errorHandler;

  public final Provider<CompositeDisposable> disposables;

  public final Provider<SchedulersProvider> schedulers;

  public UpdatesPresenterFactory(Provider<GetUpdatesUseCase> getUpdatesUseCase,
      Provider<PageDelegate> pageDelegate,
      Provider<ScheduleCardMapper> updateViewMapper,
      Provider<StudentsRepository> studentsRepository,
      Provider<ErrorHandler> errorHandler,
      Provider<CompositeDisposable> disposables,
      Provider<SchedulersProvider> schedulers) {
    this.getUpdatesUseCase = getUpdatesUseCase;
    this.pageDelegate = pageDelegate;
    this.updateViewMapper = updateViewMapper;
    this.studentsRepository = studentsRepository;
    this.errorHandler = errorHandler;
    this.disposables = disposables;
    this.schedulers = schedulers;
  }

  @Override
  public UpdatesPresenter get() {
    UpdatesPresenter instance = new UpdatesPresenter(
        getUpdatesUseCase.get(),
        pageDelegate.get(),
        updateViewMapper.get(),
        studentsRepository.get(),
        errorHandler.get());
    // These run after the constructor returns, so the constructor cannot use the disposables or
    // schedulers. Both are set before the instance leaves get, so callers always receive a
    // presenter with them in place.
    BasePresenterMembersInjector.injectDisposables(instance, disposables.get());
    BasePresenterMembersInjector.injectRouter(instance, schedulers.get());
    return instance;
  }

  public static UpdatesPresenterFactory create(Provider<GetUpdatesUseCase> getUpdatesUseCase,
      Provider<PageDelegate> pageDelegate,
      Provider<ScheduleCardMapper> updateViewMapper,
      Provider<StudentsRepository> studentsRepository,
      Provider<ErrorHandler> errorHandler,
      Provider<CompositeDisposable> disposables,
      Provider<SchedulersProvider> schedulers) {
    return new UpdatesPresenterFactory(getUpdatesUseCase, pageDelegate, updateViewMapper,
        studentsRepository, errorHandler, disposables, schedulers);
  }
}
