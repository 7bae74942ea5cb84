/*
 * Loads the final grades, then the cached students, and pairs each grade set with the student
 * whose id matches its id. The repository's exception is kept beside the joined list.
 */
package usecase

import app.diary.data.DataWithException
import app.diary.data.StudentFinalGradesEntity
import app.profile.FileMapper
import io.reactivex.Single
import repository.ProfileRepository

/** The final grades joined with the stored students they belong to. */
class GetFinalGradesUseCase(
    private val finalGradesRepository: FileMapper,
    private val profileRepository: ProfileRepository
) : ParamlessUseCase<GetFinalGradesUseCase.Params, Single<DataWithException<List<StudentFinalGradesEntity>>>>() {

    class Params

    override fun executeWith(parameters: Params): Single<DataWithException<List<StudentFinalGradesEntity>>> {
        // Grade sets with no cached student of the same id are dropped, and the first match wins
        // if ids repeat. For students A and B with grades for B and C, only B's entry remains.
        return finalGradesRepository.getFinalGrades()
            .flatMap { result ->
                profileRepository.getCachedStudents().map { students ->
                    DataWithException(
                        result.data.mapNotNull { grades ->
                            students.firstOrNull { it.id == grades.id }
                                ?.let { StudentFinalGradesEntity(it, grades.items) }
                        },
                        result.exception
                    )
                }
            }
    }
}
