/*
 * Produces a SnackbarHelper for injection. get() takes an AuthorizationActivity from
 * activityProvider and hands it to ProvidersModule.provideSnackbarHelper via the static
 * provideRouter, which callers can also use directly.
 */
package app.di2;

import com.tornetra.client.feature.authorization.view.AuthorizationActivity;

import app.snackbar.SnackbarHelper;

import dagger.internal.Provider;

public final class AuthorizationRouterFactory implements dagger.internal.Factory {
    public final ProvidersModule module;
    public final Provider activityProvider;

    public AuthorizationRouterFactory(ProvidersModule module, Provider activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AuthorizationRouterFactory create(ProvidersModule module, Provider activityProvider) {
        return new AuthorizationRouterFactory(module, activityProvider);
    }

    public static SnackbarHelper provideRouter(ProvidersModule module, AuthorizationActivity activity) {
        // checkNotNullFromProvides throws on a null result, so a module method that returns null
        // fails at injection time rather than later.
        return (SnackbarHelper) dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSnackbarHelper(activity));
    }

    @Override
    public SnackbarHelper get() {
        return provideRouter(module, (AuthorizationActivity) activityProvider.get());
    }
}
