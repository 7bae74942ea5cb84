/*
 * Loads the diary of the student held in local state from the diary repository.
 */
package diary

import app.diary.data.DataWithException
import app.diary.data.DiaryEntity
import app.usecase.UseCase
import domain.DiaryRepository
import io.reactivex.Single
import repository.LocalStateRepository

/** The diary days of the selected student starting at the given date. */
class DiaryDataUseCase(
    private val diaryRepository: DiaryRepository,
    private val localStateRepository: LocalStateRepository
) : UseCase<DiaryDataUseCase.Params, Single<DataWithException<List<DiaryEntity>>>>() {

    data class Params(val startDate: String)

    override fun executeWith(parameters: Params): Single<DataWithException<List<DiaryEntity>>> {
        /**
         * The student id is read on each call, so the next load follows a student switch;
         * startDate becomes the repository's days argument, documented there as a
         * yyyyMMdd-yyyyMMdd range.
         */
        return diaryRepository.loadDiary(localStateRepository.getStudentId(), parameters.startDate)
    }
}
