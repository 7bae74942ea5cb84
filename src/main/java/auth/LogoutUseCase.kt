/*
 * Hands logging out to the logout repository and ignores its empty Params.
 */
package auth

import app.repository.LogoutRepository
import app.usecase.UseCase
import io.reactivex.Completable

class LogoutUseCase(private val logoutRepository: LogoutRepository) : UseCase<LogoutUseCase.Params, Completable>() {

    override fun executeWith(parameters: Params) = logoutRepository.logout()

    class Params
}
