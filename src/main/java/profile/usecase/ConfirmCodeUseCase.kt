/*
 * Confirms a code through the profile repository. If the Single fails, the error is caught and
 * emitted as a DataWithException holding false, so subscribers receive a value rather than an
 * error signal.
 */
package profile.usecase

import app.diary.data.DataWithException
import repository.ProfileRepository
import usecase.ParamlessUseCase
import io.reactivex.Single

/**
 * Use case для подтверждения кода.
 *
 */
class ConfirmCodeUseCase(private val profileRepository: ProfileRepository)
    : ParamlessUseCase<ConfirmCodeUseCase.Params, Single<DataWithException<Boolean>>>() {

    data class Params(val code: String)

    override fun executeWith(parameters: Params): Single<DataWithException<Boolean>> {
        return profileRepository.confirmOtp(parameters.code)
            .onErrorReturn(::toErrorResult)
    }

    /**
     * Обвертка исключения в объект-результат [DataWithException].
     *
     * @param [it] исключение.
     * @return [DataWithException].
     */
    private fun toErrorResult(it: Throwable): DataWithException<Boolean> {
        // The result is false, with the original throwable kept alongside it.
        return DataWithException(false, it)
    }
}
