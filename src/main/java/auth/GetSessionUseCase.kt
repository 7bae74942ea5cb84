/*
 * Exposes the login repository's session check as an untyped Single; the empty Params class
 * carries no data.
 */
package auth

import app.repository.LoginRepository
import usecase.ParamlessUseCase
import io.reactivex.Single

class GetSessionUseCase(private val authRepository: LoginRepository) : ParamlessUseCase<GetSessionUseCase.Params, Single<*>>() {

    override fun executeWith(parameters: Params): Single<*> {
        return authRepository.checkSession()
    }

    class Params
}
