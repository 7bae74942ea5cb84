/*
 * Handles an auth URL by first clearing local state, then fetching the auth result and storing
 * either the user's credentials or a school selection token in the session. If a selection token
 * is present, the first available school is selected before the token manager is cleared. Because
 * of andThen, the fetch starts only after clearLocalState completes. Any failure along the chain
 * ends the Completable before tokenManager.clear runs.
 */
package app.repository

import app.auth.gos.AuthGosRepository
import app.diary.data.AuthEntity
import app.diary.data.AuthPersistEntity
import app.diary.data.BuildConfiguration
import app.diary.data.SchoolsSelectionEntity
import app.domain.AuthUrlHandler
import app.errors.NoSchoolsException
import app.session.CrashlyticsUserInfoLogger
import app.session.DataCleaner
import app.token.TokenManager
import session.UserSession
import com.tornetra.domain.repository.UserSchoolsRepository
import io.reactivex.Completable
import io.reactivex.Single

internal class UserLogoutManager(
    private val userSession: UserSession,
    private val authGosDelegate: AuthGosRepository,
    private val tokenManager: TokenManager,
    private val crashlyticUserInfoLogger: CrashlyticsUserInfoLogger,
    private val dataCleaner: DataCleaner,
    private val buildConfiguration: BuildConfiguration,
    private val schoolsRepository: UserSchoolsRepository,
) : AuthUrlHandler {

    override fun handleAuthUrl(url: String): Completable {
        val authObservable = authGosDelegate.fetchAuth(url)
            .doOnSuccess { authGosModel ->
                when {
                    // The credentials branch takes precedence. When the model has both credentials
                    // and a selection token, the token is not saved.
                    authGosModel.hasCredentials -> {
                        with(authGosModel) {
                            userSession.session = AuthPersistEntity(vendor, login, "")
                            crashlyticUserInfoLogger.setSchool(vendor)
                            crashlyticUserInfoLogger.setUserName(login)
                            userSession.auth = AuthEntity(token, isDemoMode = false)
                        }
                    }

                    // The token is saved only when the build enables school selection. If neither
                    // branch matches, nothing is written to the session.
                    authGosModel.hasSchoolsSelectionToken && buildConfiguration.isSchoolSelectionEnabled -> {
                        userSession.saveSchoolsSelection(SchoolsSelectionEntity(authGosModel.schoolsSelectionToken))
                    }
                }
            }
            .flatMap {
                // The selection is read back from the session, not from the fetched model, so any
                // token already stored there triggers a selection, not only one saved by this
                // call.
                val selection = userSession.getSchoolsSelection()
                val token = selection?.token
                // A pending school selection picks the first available school
                if (!token.isNullOrEmpty()) {
                    // If the refreshed list is empty, NoSchoolsException is thrown, which fails
                    // the returned Completable.
                    schoolsRepository.refreshSchools("")
                        .andThen(schoolsRepository.getSchools())
                        .flatMap { schools ->
                            val school = schools.schools.firstOrNull() ?: throw NoSchoolsException()
                            schoolsRepository.selectSchool(school.schoolIdAndLogin).toSingle { true }
                        }
                } else {
                    // The Boolean value is never read. It only lets both branches produce a
                    // Single.
                    Single.just(true)
                }
            }

        return dataCleaner.clearLocalState().andThen(authObservable.flatMapCompletable { tokenManager.clear() })
    }
}
