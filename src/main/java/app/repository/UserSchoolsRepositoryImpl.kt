/*
 * Loads the user's schools from the network with the current auth token, or else the pending
 * school-selection token, and stores them through the DAO. It then maps them to UserSchools and
 * passes the current school and a has-schools flag to the students repository. A preference-backed
 * saved state holds the selected school id, and every mapping and lookup here reads it.
 * selectSchool writes that id first and then loads the matching school. After that it rewrites the
 * session and auth with that school's vendor, login and token, and clears part of the database.
 */
package app.repository

import app.network.interceptors.GlobalApi
import app.network.interceptors.MessageApi
import com.tornetra.data.database.TornetraDatabase
import com.tornetra.data.model.response.UserVendorsNwResponse
import com.tornetra.domain.repository.UserSchoolsRepository
import com.google.gson.Gson
import app.dao.UserSchoolsDao
import app.diary.data.AuthEntity
import app.diary.data.AuthPersistEntity
import app.diary.data.UserSchoolEntity
import app.diary.data.UserSchools
import app.errors.RetryableException
import io.reactivex.Completable
import io.reactivex.Single
import app.mapper.ReceiversMapper
import app.db.model.UserSchoolDbModel
import app.db.model.UserSchoolsDbModel
import app.storage.PrefManager
import repository.StudentsRepository
import session.UserSession
import app.session.CrashlyticsUserInfoLogger
import app.session.PreferenceGsonDelegate

class UserSchoolsRepositoryImpl(
    private val globalApi: GlobalApi,
    private val coreAppApi: MessageApi,
    private val dao: UserSchoolsDao,
    private val mapper: ReceiversMapper,
    private val userSession: UserSession,
    private val crashlyticUserInfoLogger: CrashlyticsUserInfoLogger,
    private val db: TornetraDatabase,
    prefManager: PrefManager,
    private val studentsRepository: StudentsRepository,
    gson: Gson,
): UserSchoolsRepository {

    /**
     * Backs savedState, whose selectedSchoolID decides which school the mapper and
     * loadSelectedSchool treat as current.
     */
    private val savedStateStorage = PreferenceGsonDelegate(UserSchoolsRepository.SavedState::class.java, prefManager, gson)
    private var savedState by savedStateStorage

    override fun saveState(state: UserSchoolsRepository.SavedState?) {
        savedState = state
    }

    override fun refreshSchools(userID: String): Completable {
        // With neither an auth token nor a pending school-selection token nothing is requested
        // and the completable fails at once.
        return (userSession.auth?.authToken ?: userSession.getSchoolsSelection()?.token)?.let { token ->
            coreAppApi.getVendors(token)
                .flatMap { response ->
                    val result = response.response
                    // A state other than "200" fails the chain, telling whether schools were stored before
                    if (result != null && result.state != null && result.state != "200") {
                        // The stored schools are read only to fill the error's second argument:
                        // for example, one stored school gives true, and a null or empty list
                        // gives false. A null response or a null state skips this branch and is
                        // treated as success.
                        dao.getSchools()
                            .flatMap<UserVendorsNwResponse> { schoolsDbModel ->
                                val schoolsLoadedEarlier = !schoolsDbModel.schools.isNullOrEmpty()
                                Single.error(RetryableException(result.error, schoolsLoadedEarlier))
                            }
                    }
                    else Single.just(response)
                }
                .map { result: UserVendorsNwResponse ->
                    val dbModel = UserSchoolsDbModel(
                        userID,
                        result.result?.map {
                            // Numeric ids are stored as strings, because the saved selection and
                            // the mapper compare them as text.
                            UserSchoolDbModel(
                                it.id.toString(),
                                it.title,
                                it.vendor,
                                it.token,
                                it.expDate,
                                it.login,
                                it.userTitle,
                            )
                        }
                    )

                    // The fetched list is stored before the selection is mapped, so later cache
                    // reads see the same schools.
                    dao.insert(dbModel)

                    // With no saved selection and fetched schools [A, B], A's schoolID is used as
                    // the current one.
                    val userSchools = mapper.map(
                        dbModel,
                        savedState?.selectedSchoolID ?: dbModel.schools?.firstOrNull()?.schoolID
                    )

                    userSchools?.getCurrentSchool()?.let {
                        studentsRepository.setSchool(it)
                    }

                    // A null mapping result, or an empty or null school list, gives false.
                    studentsRepository.setHasSchools(userSchools != null && userSchools.hasSchools() && !userSchools.schools.isNullOrEmpty())
                }.flatMapCompletable {
                    Completable.complete()
                }
        } ?: Completable.error(Throwable("Ошибка получения токена для запроса школ"))
    }

    /**
     * Applies the same side effects as a refresh, but from cached data and without a network call.
     */
    override fun applyCachedSchools(cachedSchools: UserSchools) {
        cachedSchools.getCurrentSchool()?.let {
            studentsRepository.setSchool(it)
        }

        studentsRepository.setHasSchools(cachedSchools.hasSchools() && !cachedSchools.schools.isNullOrEmpty())
    }

    /**
     * Any DAO error, or a null mapping, gives an empty UserSchools. Unlike getSchools, this passes
     * only the saved id, with no fallback to the first school.
     */
    override fun getCachedSchools(): Single<UserSchools> {
        return dao.getSchools()
            .map { dbSchools ->
                mapper.map(dbSchools, savedState?.selectedSchoolID) ?: UserSchools()
            }
            .onErrorReturn(::emptySchoolEntity)
    }

    override fun selectSchool(schoolID: String): Completable {
        // The id is saved before loading, so loadSelectedSchool resolves this school.
        saveState(UserSchoolsRepository.SavedState(schoolID))

        return loadSelectedSchool()
            .flatMapCompletable {
                crashlyticUserInfoLogger.setSchool(it.vendor)
                crashlyticUserInfoLogger.setUserName(it.login)

                // The session switches to the chosen school's vendor, login and token; the
                // password is blanked and the auth is not in demo mode.
                userSession.session = (
                    AuthPersistEntity(it.vendor, it.login, "")
                )
                userSession.auth = (
                    AuthEntity(it.token, isDemoMode = false)
                )

                // Runs after the session and auth switch, so data from the previous school is not
                // reused.
                db.clearPartial()

                Completable.complete()
            }
    }

    override fun loadSelectedSchool(): Single<UserSchoolEntity> {
        return getCachedSchools()
            .map { schools ->
                val schoolID = savedState?.selectedSchoolID

                // The saved id is matched against schoolIdAndLogin; when nothing matches, the
                // first cached school is used.
                if(schoolID != null) schools.schools?.firstOrNull { it.schoolIdAndLogin == schoolID } ?: schools.schools.firstOrNull()
                else schools.schools.firstOrNull()
            }
    }

    override fun getSchools(): Single<UserSchools> {
        // A DAO error becomes an empty model with a blank user id, so the mapper still runs, on an
        // empty school list.
        return dao.getSchools()
            .onErrorReturn(::emptyDbModel)
            .map { dbModel ->
                mapper.map(
                    dbModel,
                    savedState?.selectedSchoolID ?: dbModel.schools?.firstOrNull()?.schoolID
                )
            }
    }

    /**
     * Both helpers ignore the throwable and serve as onErrorReturn fallbacks.
     */
    private fun emptyDbModel(it: Throwable) = UserSchoolsDbModel("", emptyList())

    private fun emptySchoolEntity(it: Throwable) = UserSchools()
}
