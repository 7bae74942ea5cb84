/*
 * Dagger factory that builds a MorePresenter from eleven providers. get resolves the first eight
 * and passes them to the presenter's constructor, then resolves the last three and writes them
 * into the BasePresenter fields through BasePresenterMembersInjector. Each get call asks every
 * provider again, so whether instances are shared depends on the providers supplied.
 */
package more;

import routing.SchedulersProvider;
import repository.ProfileRepository;
import repository.ResourceRepository;
import repository.StudentsRepository;
import com.tornetra.client.feature.more.presenter.MorePresenter;
import theme.ThemeSource;
import auth.LogoutUseCase;
import injection.BasePresenterMembersInjector;
import dagger.internal.Factory;
import dagger.internal.Provider;
import app.storage.PrefManager;
import com.tornetra.domain.repository.UserSchoolsRepository;
import io.reactivex.disposables.CompositeDisposable;
import app.navigation3.ScreenRouter;
import app.errors2.ErrorHandler;

public final class MorePresenterFactory implements Factory<MorePresenter> {

    /**
     * In declaration order these providers must yield LogoutUseCase, UserSchoolsRepository,
     * ResourceRepository, ScreenRouter, ThemeSource, PrefManager, StudentsRepository,
     * ProfileRepository, CompositeDisposable, SchedulersProvider and ErrorHandler, whatever the
     * field names suggest.
     */
    public final Provider dataProvider;

    public final Provider networkProvider;

    public final Provider routerProvider;

    public final Provider sessionProvider;

    public final Provider cacheProvider;

    public final Provider storageProvider;

    public final Provider settingsProvider;

    public final Provider analyticsProvider;

    public final Provider presenterInjectorProvider;

    public final Provider basePresenterProvider;

    public final Provider authProvider;

    /**
     * Argument position alone decides each provider's role: provider9 must yield a
     * CompositeDisposable, provider10 a SchedulersProvider and provider11 an ErrorHandler, while
     * the first eight follow the MorePresenter constructor order.
     */
    public MorePresenterFactory(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        this.dataProvider = provider;
        this.networkProvider = provider2;
        this.routerProvider = provider3;
        this.sessionProvider = provider4;
        this.cacheProvider = provider5;
        this.storageProvider = provider6;
        this.settingsProvider = provider7;
        this.analyticsProvider = provider8;
        this.presenterInjectorProvider = provider9;
        this.basePresenterProvider = provider10;
        this.authProvider = provider11;
    }

    public static MorePresenterFactory create(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7, Provider provider8, Provider provider9, Provider provider10, Provider provider11) {
        return new MorePresenterFactory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8, provider9, provider10, provider11);
    }

    /**
     * Builds the presenter from ready instances; this method does not set the inherited
     * BasePresenter fields.
     */
    public static MorePresenter newPresenter(LogoutUseCase logoutUseCase, UserSchoolsRepository networkService, ResourceRepository resourceRepository, ScreenRouter screenRouter, ThemeSource themeSource, PrefManager prefManager, StudentsRepository studentsRepository, ProfileRepository profileRepository) {
        return new MorePresenter(logoutUseCase, networkService, resourceRepository, screenRouter, themeSource, prefManager, studentsRepository, profileRepository);
    }

    @Override
    public MorePresenter get() {
        // The casts are unchecked until here; a provider yielding the wrong type fails at this
        // line with a ClassCastException.
        MorePresenter instance = newPresenter((LogoutUseCase) dataProvider.get(), (UserSchoolsRepository) networkProvider.get(), (ResourceRepository) routerProvider.get(), (ScreenRouter) sessionProvider.get(), (ThemeSource) cacheProvider.get(), (PrefManager) storageProvider.get(), (StudentsRepository) settingsProvider.get(), (ProfileRepository) analyticsProvider.get());
        // These setters run after the constructor returns, so the presenter's constructor cannot
        // use the disposables, scheduler provider or error handler supplied here.
        BasePresenterMembersInjector.injectDisposables(instance, (CompositeDisposable) presenterInjectorProvider.get());
        BasePresenterMembersInjector.injectRouter(instance, (SchedulersProvider) basePresenterProvider.get());
        BasePresenterMembersInjector.injectErrorHandler(instance, (ErrorHandler) authProvider.get());
        return instance;
    }
}
