/*
 * Produces a KeyboardHider for injection by taking an AuthorizationActivity from activityProvider
 * and passing it to ProvidersModule.provideAuthPresenter. The static providePresenter does the
 * same for a module and activity that a caller supplies directly.
 */
package app.di2;

import app.groups.KeyboardHider;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import dagger.internal.Provider;

public final class AuthorizationPresenterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final Provider activityProvider;

    public AuthorizationPresenterFactory(ProvidersModule module, Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AuthorizationPresenterFactory create(ProvidersModule module, Provider activityProvider) {
        return new AuthorizationPresenterFactory(module, activityProvider);
    }

    public static KeyboardHider providePresenter(ProvidersModule module, AuthorizationActivity activity) {
        // A null from provideAuthPresenter becomes an exception here instead of being injected.
        return (KeyboardHider) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAuthPresenter(activity));
    }

    @Override
    public KeyboardHider get() {
        return providePresenter(module, (AuthorizationActivity) activityProvider.get());
    }
}
