package solretix.di;

import com.tornetra.client.feature.solretix.view.SolreTixActivity;

import jg.c_2;
import jg.f_2;
import jg.g_2;

import wb.h_2;

/**
 * Supplies the h_2 navigator built for the given SolreTixActivity, not a presenter.
 */
public final class AuthPresenterProvider implements c_2<h_2> {
    public final AppModule module;
    public final g_2<SolreTixActivity> activityProvider;

    public AuthPresenterProvider(AppModule module, g_2<SolreTixActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AuthPresenterProvider create(AppModule module, g_2<SolreTixActivity> activityProvider) {
        return new AuthPresenterProvider(module, activityProvider);
    }

    /**
     * The navigator is tied to this activity instance, so it must not outlive it.
     */
    public static h_2 providePresenter(AppModule module, SolreTixActivity activity) {
        return f_2.d(module.authNavigator(activity));
    }

    @Override
    public h_2 get() {
        return providePresenter(module, activityProvider.get());
    }
}
