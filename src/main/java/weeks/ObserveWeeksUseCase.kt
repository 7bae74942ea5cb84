package weeks

import app.diary.data.Week
import app.profile.PeriodRepository
import io.reactivex.Observable
import repository.LocalStateRepository
import usecase.ObservableUseCase

/** Streams the weeks of all study periods of the selected student, period by period. */
class ObserveWeeksUseCase(
    private val periodRepository: PeriodRepository,
    private val localStateRepository: LocalStateRepository
) : ObservableUseCase<ObserveWeeksUseCase.Params, List<Week>>() {

    class Params

    override fun executeWith(parameters: Params): Observable<List<Week>> {
        // The student id is read once, when the stream is built. A period without weeks adds none,
        // and filterIsInstance skips nulls in a period's list.
        return periodRepository.getPeriods(localStateRepository.getStudentId())
            .map { periods -> periods.flatMap { it.weeks.orEmpty().filterIsInstance<Week>() } }
    }
}
