package app.ui.solretix;

import app.auth.config.ConfigProvider;
import app.snackbar.SnackbarHelper;
import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter;
import com.tornetra.client.feature.solretix.view.SolreTixActivity;
import javax.inject.Provider;
import com.github.terrakok.cicerone.Navigator;

/**
 * Field setters for SolreTixActivity; parameter names do not match the fields they fill,
 * for example the snackbar helper arrives as schoolsRouter.
 */
public abstract class SolreTixInjector {
  public static void injectRouter(SolreTixActivity instance, Navigator router) {
    instance.navigator = router;
  }

  public static void injectPresenter(SolreTixActivity instance,
      SolreTixPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectNavigator(SolreTixActivity instance,
      Provider navigator) {
    // The argument is stored in providerPresenter, not in navigator.
    instance.providerPresenter = navigator;
  }

  public static void injectConfigProvider(SolreTixActivity instance,
      ConfigProvider configProvider) {
    instance.configProvider = configProvider;
  }

  public static void injectSchoolsRouter(SolreTixActivity instance,
      SnackbarHelper schoolsRouter) {
    instance.snackbarDelegate = schoolsRouter;
  }
}
