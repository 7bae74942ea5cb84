/*
 * Dagger factory for the SnackbarHelper that AppModule.snackbarHelper builds from the
 * SolreTixActivity supplied by activityProvider. Each get() asks the provider for the activity and
 * calls the module again, so nothing is cached here.
 */
package solretix.di;

import com.tornetra.client.feature.solretix.view.SolreTixActivity;

import app.snackbar.SnackbarHelper;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class AuthNavigatorProvider implements Factory<SnackbarHelper> {
    public final AppModule module;
    public final Provider<SolreTixActivity> activityProvider;

    public AuthNavigatorProvider(AppModule module, Provider<SolreTixActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AuthNavigatorProvider create(AppModule module, Provider<SolreTixActivity> activityProvider) {
        return new AuthNavigatorProvider(module, activityProvider);
    }

    /**
     * The static form lets callers use the module without a factory instance; a null result raises
     * NullPointerException.
     */
    public static SnackbarHelper provideNavigator(AppModule module, SolreTixActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.snackbarHelper(activity));
    }

    @Override
    public SnackbarHelper get() {
        return provideNavigator(module, activityProvider.get());
    }
}
