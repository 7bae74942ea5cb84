/*
 * Dagger factory for SolreTixPresenter that uses both constructor injection and member injection.
 * get() first builds the presenter through createPresenter, using the first four providers. It
 * then sets a disposable container, a SchedulersProvider and an ErrorHandler on the presenter
 * through BasePresenterMembersInjector, and only then returns it. Because those three members are
 * set after construction, the presenter's constructor cannot use them. Every provider result is
 * cast without a check, so each provider must supply the exact type its cast expects, or get()
 * throws ClassCastException.
 */
package di.gosauth;

import com.tornetra.client.feature.solretix.presenter.SolreTixPresenter;

import app.analytics.EventListener;
import app.errors2.ErrorHandler;
import app.navigation3.ScreenRouter;
import routing.SchedulersProvider;
import app.storage.GlobalPrefManager;
import auth.AuthUrlUseCase;
import injection.BasePresenterMembersInjector;
import dagger.internal.Factory;
import dagger.internal.Provider;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Builds a SolreTixPresenter from seven providers, one fresh get() per provider on every
 * call.
 */
public final class SolreTixPresenterFactory implements Factory {
    /**
     * Supplies the ScreenRouter that is passed first to the presenter constructor.
     */
    public final Provider interactorProvider;

    /**
     * Supplies the AuthUrlUseCase constructor argument.
     */
    public final Provider repositoryProvider;

    /**
     * Supplies the EventListener constructor argument.
     */
    public final Provider analyticsProvider;

    /**
     * Supplies the GlobalPrefManager constructor argument.
     */
    public final Provider accountProvider;

    public final Provider messengerProvider;

    public final Provider cacheProvider;

    public final Provider settingsProvider;

    /**
     * Only stores the providers; none of them is queried until get() runs.
     */
    public SolreTixPresenterFactory(
            Provider interactorProvider,
            Provider repositoryProvider,
            Provider analyticsProvider,
            Provider accountProvider,
            Provider messengerProvider,
            Provider cacheProvider,
            Provider settingsProvider) {
        this.interactorProvider = interactorProvider;
        this.repositoryProvider = repositoryProvider;
        this.analyticsProvider = analyticsProvider;
        this.accountProvider = accountProvider;
        this.messengerProvider = messengerProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
    }

    /**
     * Static equivalent of the constructor that takes the providers in the same order.
     */
    public static SolreTixPresenterFactory create(
            Provider interactorProvider,
            Provider repositoryProvider,
            Provider analyticsProvider,
            Provider accountProvider,
            Provider messengerProvider,
            Provider cacheProvider,
            Provider settingsProvider) {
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
        // Java evaluates arguments left to right, so the four providers are queried in field order
        // before the constructor runs.
        SolreTixPresenter instance =
                createPresenter((ScreenRouter) this.interactorProvider.get(), (AuthUrlUseCase) this.repositoryProvider.get(), (EventListener) this.analyticsProvider.get(), (GlobalPrefManager) this.accountProvider.get());
        // The provider field names do not match what they supply: messengerProvider yields the
        // disposable container, cacheProvider the SchedulersProvider, settingsProvider the ErrorHandler.
        BasePresenterMembersInjector.injectDisposables(instance, (CompositeDisposable) this.messengerProvider.get());
        // Each injector call is separate, so if a later cast fails, the members already set stay
        // on an instance that is never returned.
        BasePresenterMembersInjector.injectRouter(instance, (SchedulersProvider) this.cacheProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(instance, (ErrorHandler) this.settingsProvider.get());
        return instance;
    }
}
