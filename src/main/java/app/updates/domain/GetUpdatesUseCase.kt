/*
 * Fetches one page of updates for the student currently stored in LocalStateRepository, passing
 * limit and offset through unchanged to UpdatesSource.
 */
package app.updates.domain

import app.diary.data.DataWithException
import app.diary.data.UpdatesEntity
import app.domain.UpdatesSource
import app.usecase.UseCase
import io.reactivex.Single
import repository.LocalStateRepository

/** One page of the selected student's updates. */
class GetUpdatesUseCase(
    private val updatesSource: UpdatesSource,
    private val localStateRepository: LocalStateRepository
) : UseCase<GetUpdatesUseCase.Params, Single<DataWithException<UpdatesEntity>>>() {

    data class Params(val limit: Int, val offset: Int)

    override fun executeWith(parameters: Params): Single<DataWithException<UpdatesEntity>> {
        /**
         * The student id is read on every call, so switching student between pages makes later
         * pages come from the new student.
         */
        return updatesSource.getUpdates(localStateRepository.getStudentId(), parameters.limit, parameters.offset)
    }
}
