/*
 * Supplies UserLogoutManager objects wired with a user session, an AuthGosRepository, a
 * TokenManager, a user-info logger, a DataCleaner, a BuildConfiguration and a
 * UserSchoolsRepository. The seven providers are stored in constructor order. Each get() call
 * reads every one once, first to seventh, casts the values and passes them to newInstance, which
 * constructs a new manager.
 */
package app.repository;

import app.auth.gos.AuthGosRepository;
import app.diary.data.BuildConfiguration;
import app.session.CrashlyticsUserInfoLogger;
import app.session.DataCleaner;

import com.tornetra.domain.repository.UserSchoolsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.token.TokenManager;

import session.UserSession;

public final class UserLogoutManagerFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    public final Provider sixthProvider;

    public final Provider seventhProvider;

    /**
     * Slots map by position to newInstance's parameters; the constructor neither checks for null
     * nor reads any provider.
     */
    public UserLogoutManagerFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider,Provider fifthProvider,Provider sixthProvider,
            Provider seventhProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
    }

    public static UserLogoutManagerFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider,Provider fifthProvider,Provider sixthProvider,
            Provider seventhProvider) {
        return new UserLogoutManagerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider);
    }

    /**
     * Static, so a manager can be built from ready objects without the providers; it returns a new
     * manager on every call.
     */
    public static UserLogoutManager newInstance(UserSession userSession,AuthGosRepository authGosRepository,
            TokenManager tokenManager,CrashlyticsUserInfoLogger crashlytics,DataCleaner dataCleaner,
            BuildConfiguration buildConfiguration,
            UserSchoolsRepository userSchoolsRepository) {
        return new UserLogoutManager(userSession, authGosRepository, tokenManager, crashlytics, dataCleaner, buildConfiguration, userSchoolsRepository);
    }

    @Override
    public UserLogoutManager get() {
        // Arguments evaluate left to right, so if an earlier provider throws, the later ones are
        // never read and no manager is built.
        return newInstance((UserSession) firstProvider.get(), (AuthGosRepository) secondProvider.get(), (TokenManager) thirdProvider.get(), (CrashlyticsUserInfoLogger) fourthProvider.get(), (DataCleaner) fifthProvider.get(), (BuildConfiguration) sixthProvider.get(), (UserSchoolsRepository) seventhProvider.get());
    }
}
