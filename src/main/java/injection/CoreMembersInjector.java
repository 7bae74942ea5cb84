/*
 * Static setters that write the disposables, event listener and logout use case into a
 * BaseFragment's fields; each is independent, so injection code can fill a created fragment in any
 * order.
 */
package injection;

import app.analytics.EventListener;
import auth.LogoutUseCase;
import io.reactivex.disposables.CompositeDisposable;

public abstract class CoreMembersInjector {

    public static void injectDisposables(BaseFragment instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    public static void injectEventLogger(BaseFragment instance, EventListener eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectLogoutUseCase(BaseFragment instance, LogoutUseCase logoutUseCase) {
        instance.logoutUseCase = logoutUseCase;
    }
}
