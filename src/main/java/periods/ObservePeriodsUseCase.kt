/*
 * Streams the period list the repository gives for the student id held in the shared local state.
 */
package periods

import app.diary.data.PeriodEntity
import app.profile.PeriodRepository
import io.reactivex.Observable
import repository.LocalStateRepository
import usecase.ObservableUseCase

/** Streams the study periods of the selected student. */
class ObservePeriodsUseCase(
    private val periodRepository: PeriodRepository,
    private val localStateRepository: LocalStateRepository
) : ObservableUseCase<ObservePeriodsUseCase.Params, List<PeriodEntity>>() {

    class Params

    override fun executeWith(parameters: Params): Observable<List<PeriodEntity>> {
        // The id is read once, when executeWith runs. Following a newly selected student takes a
        // new call and subscription.
        return periodRepository.getPeriods(localStateRepository.getStudentId())
    }
}
