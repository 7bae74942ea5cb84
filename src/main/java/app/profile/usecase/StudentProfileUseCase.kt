package app.profile.usecase

import app.profile.ProfileRepository
import usecase.ParamlessUseCase
import io.reactivex.Single

class StudentProfileUseCase(
    private val profileRepository: ProfileRepository,
) : ParamlessUseCase<StudentProfileUseCase.StudentIdParams, Single<ProfileRepository.ProfileWithOptions>>() {

    override fun executeWith(parameters: StudentIdParams): Single<ProfileRepository.ProfileWithOptions> {
        return fetchProfile(parameters)
    }

    fun fetchProfile(parameters: StudentIdParams): Single<ProfileRepository.ProfileWithOptions> {
        // Errors from the repository reach the caller unchanged; no fallback is added.
        return profileRepository.fetchProfile(parameters.studentID)
    }

    class StudentIdParams(val studentID: String)
}
