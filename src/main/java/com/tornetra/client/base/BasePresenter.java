package com.tornetra.client.base;

import app.errors2.ErrorHandler;
import io.reactivex.disposables.CompositeDisposable;
import moxy.MvpPresenter;
import moxy.MvpView;
import mvp.ProgressView;
import routing.SchedulersProvider;

/**
 * Base of the screens' presenters: the disposables cleared with the presenter, the error handler
 * that shows errors on this presenter's view, and the schedulers (set by
 * injection.BasePresenterMembersInjector).
 */
public abstract class BasePresenter<View extends MvpView> extends MvpPresenter<View> {

  /**
   * Null until set by injection.BasePresenterMembersInjector, which happens only after the
   * constructor.
   */
  public CompositeDisposable disposables;

  public ErrorHandler errorHandler;

  public SchedulersProvider router;

  @Override
  public void attachView(View view) {
    super.attachView(view);
    // The error handler is attached to the view state, not the raw view, and only when the view
    // state is a ProgressView. errorHandler must be set before the first attach.
    if (getViewState() instanceof ProgressView) {
      errorHandler.attachView((ProgressView) getViewState());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // clear() disposes every running subscription along with the presenter.
    disposables.clear();
  }

  public SchedulersProvider getSchedulers() {
    return router;
  }

  public SchedulersProvider schedulers() {
    return router;
  }

  public CompositeDisposable disposables() {
    return disposables;
  }

  public ErrorHandler errorHandler() {
    return errorHandler;
  }
}
