/*
 * Maps an appointment response to an entity, replacing a missing success flag, message or
 * registration flag with false or an empty string.
 */
package app.mapper

import app.diary.data.AppointmentEntity
import com.tornetra.data.model.schedule.AppointmentNwModel

class AppointmentMapper {

    fun toAppointment(from: AppointmentNwModel): AppointmentEntity {
        return AppointmentEntity(
            from.success ?: false,
            from.message ?: "",
            from.isStudentRegistered ?: false,
        )
    }
}
