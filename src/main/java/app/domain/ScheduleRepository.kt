/*
 * Contract for a student's schedule over the given days and for a single appointment.
 */
package app.domain

import app.diary.data.AppointmentEntity
import app.diary.data.DataWithException
import app.diary.data.ScheduleEntity
import io.reactivex.Single

/** The weekly schedule and extra-day appointments; implemented by app.repository.ScheduleRepository2. */
interface ScheduleRepository {

    /**
     * days is a single String.
     */
    fun fetchSchedule(studentClass: String, studentId: String, days: String): Single<DataWithException<List<ScheduleEntity>>>

    /**
     * Returns the entity directly, without the DataWithException wrapper that fetchSchedule uses.
     */
    fun fetchAppointment(student: String, registerId: String): Single<AppointmentEntity>
}
