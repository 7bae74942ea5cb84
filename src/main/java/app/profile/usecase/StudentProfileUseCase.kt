/*
 * Fetches profile user info for one student id by delegating straight to the repository, which
 * returns it wrapped in a DataWithException.
 */
package app.profile.usecase

import app.diary.data.DataWithException
import app.diary.data.ProfileUserInfoEntity
import repository.ProfileRepository
import usecase.ParamlessUseCase
import io.reactivex.Single

class StudentProfileUseCase(
    private val profileRepository: ProfileRepository,
) : ParamlessUseCase<StudentProfileUseCase.StudentIdParams, Single<DataWithException<ProfileUserInfoEntity>>>() {

    override fun executeWith(parameters: StudentIdParams): Single<DataWithException<ProfileUserInfoEntity>> {
        return fetchProfile(parameters)
    }

    fun fetchProfile(parameters: StudentIdParams): Single<DataWithException<ProfileUserInfoEntity>> {
        return profileRepository.fetchProfileUserInfo(parameters.studentID)
    }

    /**
     * studentID is passed to fetchProfileUserInfo as given, with no checks.
     */
    class StudentIdParams(val studentID: String)
}
