/*
 * Passes a phone and its label, either of which may be null, to the profile repository. A failed
 * Single is turned by onErrorReturn into a DataWithException carrying false and the error, so
 * callers get a value rather than an error signal.
 */
package profile.usecase

import app.diary.data.DataWithException
import repository.ProfileRepository
import usecase.ParamlessUseCase
import io.reactivex.Single

/**
 * Use case для назначения подписи телефону.
 *
 */
class SetPhoneLabelUseCase(private val profileRepository: ProfileRepository)
    : ParamlessUseCase<SetPhoneLabelUseCase.Params, Single<DataWithException<Boolean>>>() {

    data class Params(
        val phone: String?,
        val label: String?
    )

    override fun executeWith(parameters: Params): Single<DataWithException<Boolean>> {
        return profileRepository.setPhoneLabel(parameters.phone, parameters.label)
            .onErrorReturn(::toErrorResult)
    }

    /**
     * Обвертка исключения в объект-результат [DataWithException].
     *
     * @param [it] исключение.
     * @return [DataWithException].
     */
    private fun toErrorResult(it: Throwable): DataWithException<Boolean> {
        // Failure is reported as false together with the caught throwable.
        return DataWithException(false, it)
    }
}
