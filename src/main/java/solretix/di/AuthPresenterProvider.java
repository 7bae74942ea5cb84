/*
 * Dagger factory that yields a cicerone Navigator by passing the SolreTixActivity from
 * activityProvider to AppModule.authNavigator. Each get() repeats that lookup and module call
 * without caching.
 */
package solretix.di;

import com.tornetra.client.feature.solretix.view.SolreTixActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import com.github.terrakok.cicerone.Navigator;

/**
 * Supplies the h_2 navigator built for the given SolreTixActivity, not a presenter.
 */
public final class AuthPresenterProvider implements Factory<Navigator> {
    public final AppModule module;
    public final Provider<SolreTixActivity> activityProvider;

    public AuthPresenterProvider(AppModule module, Provider<SolreTixActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AuthPresenterProvider create(AppModule module, Provider<SolreTixActivity> activityProvider) {
        return new AuthPresenterProvider(module, activityProvider);
    }

    /**
     * Returns the module's Navigator unchanged, unless it is null, in which case
     * NullPointerException is thrown.
     */
    public static Navigator providePresenter(AppModule module, SolreTixActivity activity) {
        return Preconditions.checkNotNullFromProvides(module.authNavigator(activity));
    }

    @Override
    public Navigator get() {
        // activityProvider is consulted on every call, so the Navigator is built for whatever
        // activity the provider currently supplies.
        return providePresenter(module, activityProvider.get());
    }
}
