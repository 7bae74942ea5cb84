/*
 * Each get() call reads the ten providers once, first to tenth, casts each value to the matching
 * newInstance parameter type and passes them to a new UserSchoolsRepositoryImpl. Nothing is
 * cached, so repeated calls build separate repositories, and any sharing of objects such as the
 * database or the Gson value depends on what the providers return.
 */
package app.repository;

import app.dao.UserSchoolsDao;
import app.mapper.ReceiversMapper;
import app.network.interceptors.GlobalApi;
import app.network.interceptors.MessageApi;
import app.session.CrashlyticsUserInfoLogger;
import app.storage.PrefManager;

import com.tornetra.data.database.TornetraDatabase;

import repository.StudentsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import com.google.gson.Gson;

import session.UserSession;

/**
 * Builds a UserSchoolsRepositoryImpl from ten raw providers, including both network APIs, the
 * database and a Gson value.
 */
public final class UserSchoolsRepositoryImplFactory implements Factory {
    public final Provider firstProvider;

    public final Provider secondProvider;

    public final Provider thirdProvider;

    public final Provider fourthProvider;

    public final Provider fifthProvider;

    public final Provider sixthProvider;

    public final Provider seventhProvider;

    public final Provider eighthProvider;

    public final Provider ninthProvider;

    public final Provider tenthProvider;

    /**
     * The constructor stores each provider without a null check or a read; a null slot fails only
     * on the first get().
     */
    public UserSchoolsRepositoryImplFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider,Provider fifthProvider,Provider sixthProvider,Provider seventhProvider,
            Provider eighthProvider,Provider ninthProvider,Provider tenthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
        this.tenthProvider = tenthProvider;
    }

    public static UserSchoolsRepositoryImplFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider,Provider fifthProvider,Provider sixthProvider,Provider seventhProvider,
            Provider eighthProvider,Provider ninthProvider,Provider tenthProvider) {
        return new UserSchoolsRepositoryImplFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider);
    }

    /**
     * Positions matter: GlobalApi first, MessageApi second, then the DAO, ReceiversMapper,
     * session, logger, database, preferences and StudentsRepository, with the Gson value last,
     * passed as serializer.
     */
    public static UserSchoolsRepositoryImpl newInstance(GlobalApi globalApi,MessageApi messageApi,
            UserSchoolsDao userSchoolDao,ReceiversMapper receiversMapper,UserSession userSession,
            CrashlyticsUserInfoLogger crashlytics,TornetraDatabase tornetraDatabase,PrefManager prefManager,
            StudentsRepository studentsRepository,Gson serializer) {
        // Nothing is defaulted or checked here, so a null dependency reaches the repository
        // constructor as is.
        return new UserSchoolsRepositoryImpl(globalApi, messageApi, userSchoolDao, receiversMapper, userSession, crashlytics, tornetraDatabase, prefManager, studentsRepository, serializer);
    }

    @Override
    public UserSchoolsRepositoryImpl get() {
        // Arguments evaluate left to right, so a cast or provider failure at one slot stops the
        // call before any later provider is read.
        return newInstance((GlobalApi) firstProvider.get(), (MessageApi) secondProvider.get(), (UserSchoolsDao) thirdProvider.get(), (ReceiversMapper) fourthProvider.get(), (UserSession) fifthProvider.get(), (CrashlyticsUserInfoLogger) sixthProvider.get(), (TornetraDatabase) seventhProvider.get(), (PrefManager) eighthProvider.get(), (StudentsRepository) ninthProvider.get(), (Gson) tenthProvider.get());
    }
}
