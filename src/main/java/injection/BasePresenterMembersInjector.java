/*
 * Static setters that assign a BasePresenter's injected fields after construction, as the
 * presenter factories do; the router field receives a SchedulersProvider, exactly as typed here.
 */
package injection;

import routing.SchedulersProvider;
import com.tornetra.client.base.BasePresenter;
import io.reactivex.disposables.CompositeDisposable;
import app.errors2.ErrorHandler;

public abstract class BasePresenterMembersInjector {

  public static void injectDisposables(BasePresenter instance, CompositeDisposable disposables) {
    instance.disposables = disposables;
  }

  public static void injectErrorHandler(BasePresenter instance, ErrorHandler errorHandler) {
    instance.errorHandler = errorHandler;
  }

  public static void injectRouter(BasePresenter instance, SchedulersProvider router) {
    instance.router = router;
  }
}
