package markers

import app.diary.data.DataWithException
import app.diary.data.Markers
import app.domain.ScheduleSource
import io.reactivex.Observable
import repository.LocalStateRepository
import usecase.ObservableUseCase

/**
 * The calendar markers of the selected student for a "yyyyMMdd-yyyyMMdd" range: the stored ones
 * and then the fetched ones.
 */
class GetMarkersUseCase(
    private val scheduleSource: ScheduleSource,
    private val localStateRepository: LocalStateRepository
) : ObservableUseCase<GetMarkersUseCase.Params, DataWithException<Markers>>() {

    /**
     * In the form yyyyMMdd-yyyyMMdd; it is passed to the source unchanged and not checked here.
     */
    data class Params(val daterange: String)

    override fun executeWith(parameters: Params): Observable<DataWithException<Markers>> {
        /**
         * The student id is read when executeWith runs; the stream can emit twice, first stored
         * markers, then fetched ones.
         */
        return scheduleSource.getSchedule(localStateRepository.getStudentId(), parameters.daterange)
    }
}
