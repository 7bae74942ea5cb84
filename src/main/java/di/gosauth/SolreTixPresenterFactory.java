package di.gosauth;

import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter;

import app.analytics.EventListener;
import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;
import app.routing.Router;
import app.storage.GlobalPrefManager;
import auth.AuthUrlUseCase;
import injection.BasePresenterMembersInjector;
import jg.c_2;
import jg.g_2;
import sg.b_2;

/**
 * Builds a SolreTixPresenter from seven providers, one fresh get() per provider on every
 * call.
 */
public final class SolreTixPresenterFactory implements c_2 {
    public final g_2 interactorProvider;

    public final g_2 repositoryProvider;

    public final g_2 analyticsProvider;

    public final g_2 accountProvider;

    public final g_2 messengerProvider;

    public final g_2 cacheProvider;

    public final g_2 settingsProvider;

    public SolreTixPresenterFactory(
            g_2 interactorProvider,
            g_2 repositoryProvider,
            g_2 analyticsProvider,
            g_2 accountProvider,
            g_2 messengerProvider,
            g_2 cacheProvider,
            g_2 settingsProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.accountProvider = accountProvider;
        this.messengerProvider = messengerProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
    }

    public static SolreTixPresenterFactory create(
            g_2 interactorProvider,
            g_2 repositoryProvider,
            g_2 analyticsProvider,
            g_2 accountProvider,
            g_2 messengerProvider,
            g_2 cacheProvider,
            g_2 settingsProvider) {
        return new SolreTixPresenterFactory(interactorProvider, repositoryProvider, analyticsProvider, accountProvider, messengerProvider, cacheProvider, settingsProvider);
    }

    /**
     * The argument order must match the SolreTixPresenter constructor: router, auth URL
     * use case, event listener, prefs.
     */
    public static SolreTixPresenter createPresenter(ScreenRouter interactor, AuthUrlUseCase repository, EventListener analytics, GlobalPrefManager account) {
        return new SolreTixPresenter(interactor, repository, analytics, account);
    }

    @Override
    public SolreTixPresenter get() {
        // Constructor arguments come first, and the base presenter members are injected only after
        // the instance exists.
        SolreTixPresenter instance =
                createPresenter((ScreenRouter) this.interactorProvider.get(), (AuthUrlUseCase) this.repositoryProvider.get(), (EventListener) this.analyticsProvider.get(), (GlobalPrefManager) this.accountProvider.get());
        // The provider field names do not match what they supply: messengerProvider yields the
        // disposable container, cacheProvider the Router, settingsProvider the ErrorHandler.
        BasePresenterMembersInjector.injectCompositeDisposable(instance, (b_2) this.messengerProvider.get());
        BasePresenterMembersInjector.injectRouter(instance, (Router) this.cacheProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(instance, (ErrorHandler) this.settingsProvider.get());
        return instance;
    }
}
