/*
 * Fetches marks for the student currently selected in the shared local state and the period string
 * the caller passes. The repository's result, with any exception it carries, is returned as is.
 */
package grades

import app.diary.data.DataWithException
import app.domain.MarksRepositoryContract
import app.usecase.UseCase
import io.reactivex.Single
import marks.entity.LessonMarksEntity
import repository.LocalStateRepository

/** The marks of the selected student for a period range "<start>-<end>". */
class GetMarksUseCase(
    private val marksRepository: MarksRepositoryContract,
    private val localStateRepository: LocalStateRepository
) : UseCase<GetMarksUseCase.Params, Single<DataWithException<List<LessonMarksEntity>>>>() {

    data class Params(val period: String)

    override fun executeWith(parameters: Params): Single<DataWithException<List<LessonMarksEntity>>> {
        /**
         * The student id is read when executeWith runs, not on subscription, so a selection change
         * made afterwards does not reach this request.
         */
        return marksRepository.fetchMarks(localStateRepository.getStudentId(), parameters.period)
    }
}
