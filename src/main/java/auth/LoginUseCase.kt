/*
 * Signs in with school, login and password, then refreshes the profile and syncs periods in that
 * order; a failed login ends the Completable with its error, so neither the refresh nor the sync
 * runs.
 */
package auth

import app.repository.LoginRepository
import repository.ProfileRepository
import app.profile.PeriodRepository
import app.usecase.UseCase
import io.reactivex.Completable

class LoginUseCase(
    private val authRepository: LoginRepository,
    private val profileRepository: ProfileRepository,
    private val periodRepository: PeriodRepository
) : UseCase<LoginUseCase.Params, Completable>() {

    override fun executeWith(parameters: Params): Completable {
        return authRepository.login(parameters.school, parameters.login, parameters.password)
            .andThen(profileRepository.refreshProfile())
            .andThen(periodRepository.syncPeriods())
    }

    data class Params(val school: String, val login: String, val password: String)
}
