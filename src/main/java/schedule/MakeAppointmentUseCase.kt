package schedule

import app.diary.data.AppointmentEntity
import app.domain.ScheduleRepository
import app.usecase.UseCase
import io.reactivex.Single
import repository.LocalStateRepository

/**
 * Signs the selected student up for an extra-day activity, or cancels the sign-up; the result tells
 * whether the student is now registered.
 */
class MakeAppointmentUseCase(
    private val scheduleRepository: ScheduleRepository,
    private val localStateRepository: LocalStateRepository
) : UseCase<MakeAppointmentUseCase.Params, Single<AppointmentEntity>>() {

    data class Params(val registerId: String)

    override fun executeWith(parameters: Params): Single<AppointmentEntity> {
        /**
         * The same registerId either signs the student up or cancels the sign-up; the result tells
         * which state now holds.
         */
        return scheduleRepository.fetchAppointment(localStateRepository.getStudentId(), parameters.registerId)
    }
}
