/*
 * Supplies LoginRepositoryImpl objects wired with auth, session, token, logging, data-cleaning and
 * config dependencies. The six providers are stored in constructor order. Each get() call reads
 * every one of them once, left to right, casts the results and passes them to newInstance, which
 * builds a new repository.
 */
package app.repository;

import app.network.interceptors.AuthApi;
import app.session.CrashlyticsUserInfoLogger;
import app.session.DataCleaner;

import app.auth.config.ConfigProvider;

import dagger.internal.Factory;
import dagger.internal.Provider;

import app.token.TokenManager;

import session.UserSession;

public final class LoginRepositoryImplFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    public final Provider sixthProvider;

    /**
     * No null checks are done here; a missing provider surfaces as a NullPointerException on the
     * first get().
     */
    public LoginRepositoryImplFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider,Provider fifthProvider,Provider sixthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
    }

    public static LoginRepositoryImplFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider,Provider fifthProvider,Provider sixthProvider) {
        return new LoginRepositoryImplFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider);
    }

    /**
     * Parameter order is the contract for the provider slots: AuthApi, UserSession, TokenManager,
     * user-info logger, DataCleaner, then ConfigProvider.
     */
    public static LoginRepositoryImpl newInstance(AuthApi authApi,UserSession userSession,
            TokenManager tokenManager,CrashlyticsUserInfoLogger crashlytics,DataCleaner dataCleaner,
            ConfigProvider configProvider) {
        return new LoginRepositoryImpl(authApi, userSession, tokenManager, crashlytics, dataCleaner, configProvider);
    }

    @Override
    public LoginRepositoryImpl get() {
        // Because the providers are raw, each cast is checked only at run time; a misordered
        // binding throws ClassCastException here.
        return newInstance((AuthApi) firstProvider.get(), (UserSession) secondProvider.get(), (TokenManager) thirdProvider.get(), (CrashlyticsUserInfoLogger) fourthProvider.get(), (DataCleaner) fifthProvider.get(), (ConfigProvider) sixthProvider.get());
    }
}
