/*
 * Looks up the selected student's record, then fetches the schedule using that student's class and
 * id and the caller's date. The fetch result is returned unchanged.
 */
package schedule

import app.diary.data.DataWithException
import app.diary.data.ScheduleEntity
import app.domain.ScheduleRepository
import app.usecase.UseCase
import io.reactivex.Single
import repository.LocalStateRepository
import repository.StudentsRepository

/**
 * The schedule days of the selected student for the given date; the student's class is part of
 * the request.
 */
class GetScheduleUseCase(
    private val scheduleRepository: ScheduleRepository,
    private val studentsRepository: StudentsRepository,
    private val localStateRepository: LocalStateRepository
) : UseCase<GetScheduleUseCase.Params, Single<DataWithException<List<ScheduleEntity>>>>() {

    data class Params(val date: String)

    override fun executeWith(parameters: Params): Single<DataWithException<List<ScheduleEntity>>> {
        /**
         * If the Maybe completes without a student, flatMapSingle fails the Single with
         * NoSuchElementException and nothing is fetched. A student with a null class is requested
         * with an empty string instead.
         */
        return studentsRepository.observeStudentInfo(localStateRepository.getStudentId())
            .flatMapSingle { student ->
                scheduleRepository.fetchSchedule(student.studentClass.orEmpty(), student.id, parameters.date)
            }
    }
}
