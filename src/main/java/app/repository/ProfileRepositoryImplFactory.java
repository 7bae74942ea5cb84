/*
 * Supplies ProfileRepositoryImpl objects. Eleven providers cover the message API, the user
 * session, student and profile mappers and DAOs, a user-info logger, local-state and students
 * repositories, and preferences. The constructor only stores them. Each get() call reads every
 * provider once, left to right, casts each value to the matching newInstance parameter type and
 * builds a new repository.
 */
package app.repository;

import app.dao.ProfileUserInfoDao;
import app.dao.StudentDao;
import app.mapper.ProfileMapper;
import app.mapper.ProfileUserInfoMapper;
import app.mapper.StudentMapper;
import app.network.interceptors.MessageApi;
import app.session.CrashlyticsUserInfoLogger;
import app.storage.PrefManager;

import repository.LocalStateRepository;
import repository.StudentsRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

import session.UserSession;

public final class ProfileRepositoryImplFactory implements Factory {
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

    public final Provider eleventhProvider;

    /**
     * Each slot lines up by position with a newInstance parameter, from MessageApi in the first to
     * PrefManager in the eleventh; the constructor does not check for null.
     */
    public ProfileRepositoryImplFactory(Provider firstProvider,Provider secondProvider,Provider thirdProvider,Provider fourthProvider,
            Provider fifthProvider,Provider sixthProvider,Provider seventhProvider,Provider eighthProvider,
            Provider ninthProvider,Provider tenthProvider,Provider eleventhProvider) {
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
        this.eleventhProvider = eleventhProvider;
    }

    public static ProfileRepositoryImplFactory create(Provider firstProvider,Provider secondProvider,Provider thirdProvider,
            Provider fourthProvider,Provider fifthProvider,Provider sixthProvider,Provider seventhProvider,
            Provider eighthProvider,Provider ninthProvider,Provider tenthProvider,
            Provider eleventhProvider) {
        return new ProfileRepositoryImplFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider, sixthProvider, seventhProvider, eighthProvider, ninthProvider, tenthProvider, eleventhProvider);
    }

    /**
     * Takes two mapper-and-DAO pairs, one for students and one for profile user info, plus a
     * separate ProfileMapper; the ProfileUserInfoDao arrives under the name profileDao.
     */
    public static ProfileRepositoryImpl newInstance(MessageApi messageApi,UserSession userSession,
            StudentMapper studentMapper,ProfileUserInfoMapper profileUserInfoMapper,StudentDao studentDao,
            ProfileUserInfoDao profileDao,ProfileMapper profileMapper,CrashlyticsUserInfoLogger crashlytics,
            LocalStateRepository localStateRepository,StudentsRepository studentsRepository,PrefManager prefManager) {
        // No dependency is transformed or defaulted here; a null argument reaches the repository
        // constructor unchanged.
        return new ProfileRepositoryImpl(messageApi, userSession, studentMapper, profileUserInfoMapper, studentDao, profileDao, profileMapper, crashlytics, localStateRepository, studentsRepository, prefManager);
    }

    @Override
    public ProfileRepositoryImpl get() {
        // Example: if the fifth provider were bound to a ProfileUserInfoDao instead of a
        // StudentDao, the cast here would throw ClassCastException on the first get(). Nothing
        // fails earlier, because the providers are raw.
        return newInstance((MessageApi) firstProvider.get(), (UserSession) secondProvider.get(), (StudentMapper) thirdProvider.get(), (ProfileUserInfoMapper) fourthProvider.get(), (StudentDao) fifthProvider.get(), (ProfileUserInfoDao) sixthProvider.get(), (ProfileMapper) seventhProvider.get(), (CrashlyticsUserInfoLogger) eighthProvider.get(), (LocalStateRepository) ninthProvider.get(), (StudentsRepository) tenthProvider.get(), (PrefManager) eleventhProvider.get());
    }
}
