/*
 * Writes dependencies straight into a SplashActivity's fields, with one static setter each for
 * navigator, presenter, providerPresenter and helper. The methods hold no state and impose no
 * order, and each call replaces whatever the field held. The activity must expose these fields to
 * this package for the assignments to compile.
 */
package app.splash;

import com.tornetra.client.feature.splash.presenter.SplashPresenter;
import com.tornetra.client.feature.splash.view.SplashActivity;

import com.github.terrakok.cicerone.Navigator;
import provider.PresenterProvider;
import session.UserSession;

public abstract class SplashActivityInjector {

    public static void injectRouter(SplashActivity params, Navigator value) {
        params.navigator = value;
    }

    public static void injectPresenter(SplashActivity params, SplashPresenter value) {
        params.presenter = value;
    }

    public static void injectTracker(SplashActivity params, PresenterProvider value) {
        params.providerPresenter = value;
    }

    public static void injectNotifier(SplashActivity params, UserSession value) {
        params.helper = value;
    }
}
