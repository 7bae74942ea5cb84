/*
 * Supplies SessionCleaner objects that combine a DataCleaner, a TokenManager, a user-info logger
 * and a PersistentCookieManager. Each get() call pulls one value from each of the four providers,
 * in that order, and newInstance passes them to a new SessionCleaner.
 */
package app.repository;

import app.session.CrashlyticsUserInfoLogger;
import app.session.DataCleaner;
import app.storage.PersistentCookieManager;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.token.TokenManager;

public final class SessionCleanerFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public SessionCleanerFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static SessionCleanerFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider) {
        return new SessionCleanerFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * Parameter order fixes which provider slot feeds which dependency; the cookie manager must
     * come from the fourth provider.
     */
    public static SessionCleaner newInstance(DataCleaner dataCleaner,TokenManager tokenManager,
            CrashlyticsUserInfoLogger crashlytics,PersistentCookieManager persistentCookieManager) {
        return new SessionCleaner(dataCleaner, tokenManager, crashlytics, persistentCookieManager);
    }

    @Override
    public SessionCleaner get() {
        // No exception is caught here, so a failing provider propagates out of get() and no
        // SessionCleaner is made.
        return newInstance((DataCleaner) firstProvider.get(), (TokenManager) secondProvider.get(), (CrashlyticsUserInfoLogger) thirdProvider.get(), (PersistentCookieManager) fourthProvider.get());
    }
}
