/*
 * Signs in from an incoming auth URL, then reloads the profile and syncs periods, all as one
 * Completable.
 */
package auth

import app.domain.AuthUrlHandler
import repository.ProfileRepository
import app.profile.PeriodRepository
import app.usecase.UseCase
import io.reactivex.Completable

class AuthUrlUseCase(
    private val authGosRepository: AuthUrlHandler,
    private val profileRepository: ProfileRepository,
    private val periodRepository: PeriodRepository
) : UseCase<AuthUrlUseCase.Params, Completable>() {

    override fun executeWith(parameters: Params): Completable {
        // andThen subscribes to each step only after the previous one completes, so an error from
        // the URL handler or the profile refresh ends the chain and skips every later step.
        return authGosRepository
            .handleAuthUrl(parameters.url)
            .andThen(profileRepository.refreshProfile())
            .andThen(periodRepository.syncPeriods())
    }

    data class Params(val url: String)
}
