/*
 * Logs a user in and keeps the stored session, which holds school, user name and school name.
 * Login first runs the data cleaner's session and local-state clearing. It then calls the auth
 * API. When subscribed, it records the user for crash logging and writes a new session. On success
 * it stores the auth token and password, then requests a token from the token manager. An error in
 * the API response fails the whole Completable.
 */
package app.repository

import app.auth.config.ConfigProvider
import app.diary.data.AuthEntity
import app.diary.data.AuthPersistEntity
import app.repository.LoginRepository
import app.errors.ErrorMessageException
import app.errors.MessageException
import app.network.interceptors.AuthApi
import app.session.CrashlyticsUserInfoLogger
import app.session.DataCleaner
import session.UserSession
import app.token.TokenManager
import io.reactivex.Completable
import io.reactivex.Single

class LoginRepositoryImpl(
    private val authApi: AuthApi,
    private val userSession: UserSession,
    private val tokenManager: TokenManager,
    private val crashlyticUserInfoLogger: CrashlyticsUserInfoLogger,
    private val dataCleaner: DataCleaner,
    private val configProvider: ConfigProvider,
) : LoginRepository {

    /**
     * The check runs when this method is called, not on subscribe; a missing session is an error,
     * never a false value.
     */
    override fun checkSession(): Single<Boolean> {
        if (userSession.isLoggedIn) {
            return Single.just(true)
        }
        return Single.error(ErrorMessageException())
    }

    override fun saveSession(
        school: String,
        login: String,
        schoolName: String,
    ): Completable {
        return Completable.fromAction {
            saveCredentials(school, login, schoolName)
        }
    }

    /**
     * With no stored session, a default is returned that uses the vendor as school and empty
     * names; it is not saved.
     */
    override fun getSessionInfo(): Single<AuthPersistEntity> {
        val session = userSession.session ?: AuthPersistEntity(
            school = configProvider.vendor,
            userName = "",
            schoolName = "",
        )
        return Single.just(session)
    }

    // An empty school keeps the stored session values; without a stored session the given values are saved.
    private fun saveCredentials(
        school: String, login: String, schoolName: String,
    ) {
        // For example, with stored school "A" and a call with school "", all three stored values
        // stay, even if login and schoolName are not empty.
        userSession.session?.run {
            userSession.session = AuthPersistEntity(
                school = if (school.isEmpty()) this.school else school,
                userName = if (school.isEmpty()) this.userName else login,
                schoolName = if (school.isEmpty()) this.schoolName else schoolName,
            )
        } ?: AuthPersistEntity(
            school = school,
            userName = login,
            schoolName = schoolName,
        ).also {
            userSession.session = it
        }
    }

    override fun login(
        school: String,
        login: String,
        password: String,
    ): Completable {
        val loginCompletable = authApi.login(
            login,
            password,
        ).doOnSubscribe {
            crashlyticUserInfoLogger.setUserName(login)
            crashlyticUserInfoLogger.setSchool(school)
            // The school name is carried over from the previous session because login receives no
            // school name; it is empty when there was no session.
            val schoolName = userSession.session?.schoolName ?: ""
            userSession.session = AuthPersistEntity(
                school = school,
                userName = login,
                schoolName = schoolName,
            )
        }.doOnSuccess { response ->
            if (response.apiResponse.error != null) {
                // Throwing here turns the success into an error, so no token is requested, though
                // the session from doOnSubscribe is already written.
                throw MessageException(response.apiResponse.error)
            }
            val authModel = response.apiResponse.result
            userSession.auth = AuthEntity(
                authToken = authModel?.token ?: "",
                userPassword = password,
                isDemoMode = configProvider.isLoginDemoMode,
            )
        }.flatMapCompletable {
            tokenManager.requestToken()
        }

        // Both cleaning steps complete before the login Single is subscribed, so the session write
        // in doOnSubscribe happens after them.
        return dataCleaner.clearSession()
            .andThen(dataCleaner.clearLocalState())
            .andThen(loginCompletable)
    }
}
