/*
 * Refreshes profiles, then in order selects the group, refreshes periods and schools, and
 * optionally attaches VK sync info. Only a failure of refreshProfiles fails the result; each later
 * step falls back to the ProfileWithOptions it received.
 */
package app.profile.usecase

import app.profile.PeriodRepository
import app.profile.ProfileRepository
import com.tornetra.domain.entity.VKSyncInfoEntity
import com.tornetra.domain.repository.UserSchoolsRepository
import app.diary.data.DataWithException
import usecase.ParamlessUseCase
import io.reactivex.Single

class SyncProfileUseCase(
    private val profileRepository: ProfileRepository,
    private val periodsRepository: PeriodRepository,
    private val schoolsRepository: UserSchoolsRepository
) : ParamlessUseCase<SyncProfileUseCase.Params, Single<ProfileRepository.ProfileWithOptions>>() {

    override fun executeWith(parameters: Params): Single<ProfileRepository.ProfileWithOptions> {
        return syncProfile(parameters)
    }

    /**
     * toSingleDefault re-emits the current value once the period or school refresh completes. A
     * null profile leaves the copies null, and schools are refreshed with an empty id.
     */
    fun syncProfile(parameters: Params): Single<ProfileRepository.ProfileWithOptions> {
        return profileRepository.refreshProfiles()
            .flatMap { profileRepository.selectProfile(it.profile?.id).map { group -> it.copy(profile = it.profile?.copy(selectedGroup = group)) }.onErrorReturn { _ -> it } }
            .flatMap { periodsRepository.refreshPeriods().toSingleDefault(it).onErrorReturn { _ -> it } }
            .flatMap { schoolsRepository.refreshSchools(it.profile?.id ?: "").toSingleDefault(it).onErrorReturn { _ -> it } }
            .flatMap {
                // With the flag off, an empty VKSyncInfoEntity is attached and profileHistory is
                // not called.
                val vkProfileSingle = if (parameters.isVKMaxEnabled) {
                    profileRepository.profileHistory
                } else {
                    Single.just(DataWithException(VKSyncInfoEntity()))
                }

                vkProfileSingle.map { vkProfile ->
                    it.copy(profile = it.profile?.copy(vkSyncInfoEntity = vkProfile.data))
                }.onErrorReturn { _ -> it }
            }
    }

    data class Params(val isVKMaxEnabled: Boolean)
}
