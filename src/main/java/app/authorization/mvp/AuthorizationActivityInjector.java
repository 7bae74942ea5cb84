/*
 * Assigns dependencies into an AuthorizationActivity's fields, one static method per field: a
 * keyboard hider, a Navigator, the presenter, a presenter provider and a snackbar helper. Each
 * method only writes its field, so calls can come in any order, null is stored as given, and a
 * second call simply overwrites the first.
 */
package app.authorization.mvp;

import com.tornetra.client.feature.authorization.presenter.AuthorizationPresenter;
import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import app.groups.KeyboardHider;

import provider.PresenterProvider;

import com.github.terrakok.cicerone.Navigator;

import app.snackbar.SnackbarHelper;

public abstract class AuthorizationActivityInjector {

    public static void injectKeyboardAnimationDelegate(AuthorizationActivity authorizationActivity, KeyboardHider delegate) {
        authorizationActivity.keyboardAnimationDelegate = delegate;
    }

    public static void injectNavigator(AuthorizationActivity authorizationActivity, Navigator navigator) {
        authorizationActivity.navigator = navigator;
    }

    /**
     * Writes the presenter directly; it is independent of the providerPresenter field set by
     * injectProviderPresenter, and neither setter reads the other.
     */
    public static void injectPresenter(AuthorizationActivity authorizationActivity, AuthorizationPresenter presenter) {
        authorizationActivity.presenter = presenter;
    }

    public static void injectProviderPresenter(AuthorizationActivity authorizationActivity, PresenterProvider presenterProvider) {
        authorizationActivity.providerPresenter = presenterProvider;
    }

    public static void injectSnackbarDelegate(AuthorizationActivity authorizationActivity, SnackbarHelper  helper) {
        authorizationActivity.snackbarDelegate = helper;
    }
}
