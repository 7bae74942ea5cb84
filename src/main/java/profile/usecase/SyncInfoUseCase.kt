/*
 * Fetches synchronization info from the profile repository. On error, onErrorReturn emits a
 * DataWithException with the throwable instead of failing the Single.
 */
package profile.usecase

import app.diary.data.DataWithException
import repository.ProfileRepository
import com.tornetra.domain.entity.VKSyncInfoEntity
import usecase.ParamlessUseCase
import io.reactivex.Single

/**
 * Use case для получения информации о синхронизации.
 *
 */
class SyncInfoUseCase(private val profileRepository: ProfileRepository)
    : ParamlessUseCase<SyncInfoUseCase.Params, Single<DataWithException<VKSyncInfoEntity>>>() {

    class Params

    override fun executeWith(parameters: Params): Single<DataWithException<VKSyncInfoEntity>> {
        return profileRepository.fetchVkSyncInfo()
                .onErrorReturn(::toErrorResult)
    }

    /**
     * Обвертка исключения в объект-результат [DataWithException].
     *
     * @param [it] исключение.
     * @return [DataWithException].
     */
    private fun toErrorResult(it: Throwable): DataWithException<VKSyncInfoEntity> {
        // A VKSyncInfoEntity built with no arguments fills the data slot, so the result carries an
        // entity even on failure.
        return DataWithException(VKSyncInfoEntity(), it)
    }
}
