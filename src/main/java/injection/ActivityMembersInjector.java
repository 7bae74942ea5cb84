/*
 * Static setters that fill the injected fields of a BaseActivity, one dependency per method, so
 * injection code can populate an activity it did not construct. Each method writes a distinct
 * field and shares no state, so the order of calls does not matter. Arguments are stored as given,
 * with no null check.
 */
package injection;

import app.analytics.EventListener;
import com.tornetra.client.base.BaseActivity;
import auth.LogoutUseCase;
import dagger.android.DispatchingAndroidInjector;
import io.reactivex.disposables.CompositeDisposable;
import com.github.terrakok.cicerone.NavigatorHolder;

public abstract class ActivityMembersInjector {

    public static void injectDisposables(BaseActivity instance, CompositeDisposable disposables) {
        instance.disposables = disposables;
    }

    public static void injectEventLogger(BaseActivity instance, EventListener eventLogger) {
        instance.eventLogger = eventLogger;
    }

    public static void injectLogoutUseCase(BaseActivity instance, LogoutUseCase logoutUseCase) {
        instance.logoutUseCase = logoutUseCase;
    }

    public static void injectNavigatorHolder(BaseActivity instance, NavigatorHolder navigatorHolder) {
        instance.navigatorHolder = navigatorHolder;
    }

    public static void injectSupportFragmentInjector(BaseActivity instance, DispatchingAndroidInjector supportFragmentInjector) {
        instance.supportFragmentInjector = supportFragmentInjector;
    }
}
