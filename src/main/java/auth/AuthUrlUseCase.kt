package auth

import app.repository.AuthGosRepository
import repository.ProfileRepository
import app.usecase.UseCase
import io.reactivex.Completable

class AuthUrlUseCase(
    private val authGosRepository: AuthGosRepository,
    private val profileRepository: ProfileRepository
) : UseCase<AuthUrlUseCase.Params, Completable>() {

    /**
     * The profile loads only after authorization completes; an authorization error skips the
     * profile load.
     */
    override fun executeWith(parameters: Params): Completable {
        return authGosRepository
            .authorize(parameters.url)
            .andThen(profileRepository.refreshProfile())
    }

    data class Params(val url: String)
}
