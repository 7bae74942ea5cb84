/*
 * Returns the login repository's session info as an untyped Single; Params is an empty class that
 * carries nothing.
 */
package auth

import app.repository.LoginRepository
import usecase.ParamlessUseCase
import io.reactivex.Single

class GetUserUseCase(private val authRepository: LoginRepository) : ParamlessUseCase<GetUserUseCase.Params, Single<*>>() {

    override fun executeWith(parameters: Params): Single<*> {
        return authRepository.getSessionInfo()
    }

    class Params
}
