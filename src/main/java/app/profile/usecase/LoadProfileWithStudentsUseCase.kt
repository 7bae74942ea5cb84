/*
 * Loads the current profile, attaches its selected group, then pairs it with the first emitted
 * students list. Failures in the group or students steps are absorbed, so the profile keeps its
 * old group or the list becomes empty.
 */
package app.profile.usecase

import app.profile.ProfileRepository
import repository.StudentsRepository
import com.tornetra.domain.entity.ProfileEntity
import usecase.ParamlessUseCase
import io.reactivex.rxjava3.core.Single

class LoadProfileWithStudentsUseCase(
    private val profileRepository: ProfileRepository,
    private val studentsRepository: StudentsRepository,
) : ParamlessUseCase<LoadProfileWithStudentsUseCase.ProfileParams, Single<Pair<ProfileEntity, List<*>>>>() {

    override fun executeWith(parameters: ProfileParams): Single<Pair<ProfileEntity, List<*>>> {
        return loadProfile(parameters)
    }

    fun loadProfile(parameters: ProfileParams): Single<Pair<ProfileEntity, List<*>>> {
        // Only an error from getCurrentProfile reaches the subscriber; each later step falls back
        // through onErrorReturn.
        return profileRepository.getCurrentProfile()
            .flatMap { profile ->
                profileRepository.selectProfile(profile.id)
                    .map {
                        // A successful selection sets selectedGroup on a copy; if selection fails,
                        // the profile is passed on unchanged.
                        profile.copy(
                            selectedGroup = it
                        )
                    }
                    .onErrorReturn { profile }
            }.flatMap { profile ->
                studentsRepository.observeStudents()
                    .map { Pair(profile, it) }
                    .firstOrError()
                    .onErrorReturn { Pair(profile, emptyList()) }
            }
    }

    /**
     * Carries no data; loadProfile never reads it.
     */
    class ProfileParams
}
