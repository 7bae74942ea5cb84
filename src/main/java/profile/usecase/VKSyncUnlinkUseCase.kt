package profile.usecase

import app.diary.data.DataWithException
import io.reactivex.Single
import repository.ProfileRepository
import usecase.ParamlessUseCase

/** Unlinks the messenger account (`./vk:link:unlink`); the result is whether the server unlinked it. */
class VKSyncUnlinkUseCase(private val profileRepository: ProfileRepository) :
    ParamlessUseCase<VKSyncUnlinkUseCase.Params, Single<DataWithException<Boolean>>>() {

    class Params

    /**
     * A fetch error becomes false with the error attached, so the Single does not fail on it.
     */
    override fun executeWith(parameters: Params): Single<DataWithException<Boolean>> =
        profileRepository.fetchVkSyncStatus().onErrorReturn { DataWithException(false, it) }
}
