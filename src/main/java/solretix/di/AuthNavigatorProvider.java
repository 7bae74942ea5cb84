package solretix.di;

import com.tornetra.client.feature.solretix.view.SolreTixActivity;

import app.snackbar.SnackbarHelper;
import jg.c_2;
import jg.f_2;
import jg.g_2;

/**
 * Supplies the SnackbarHelper for the authorization activity; the name says navigator but it is
 * not.
 */
public final class AuthNavigatorProvider implements c_2<SnackbarHelper> {
    public final AppModule module;
    public final g_2<SolreTixActivity> activityProvider;

    public AuthNavigatorProvider(AppModule module, g_2<SolreTixActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static AuthNavigatorProvider create(AppModule module, g_2<SolreTixActivity> activityProvider) {
        return new AuthNavigatorProvider(module, activityProvider);
    }

    /**
     * The helper is built around the activity, so one is needed per activity instance.
     */
    public static SnackbarHelper provideNavigator(AppModule module, SolreTixActivity activity) {
        return f_2.d(module.snackbarHelper(activity));
    }

    @Override
    public SnackbarHelper get() {
        return provideNavigator(module, activityProvider.get());
    }
}
