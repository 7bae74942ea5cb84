/*
 * Loads a student's schedule with a cache fallback and records the student's registration for an
 * extra lesson. In fetchSchedule, days are flattened, mapped, stored, and then wrapped for the UI.
 * Any failure goes to loadCachedOnError, which filters cached rows by the requested range.
 * fetchAppointment posts the registration and copies the returned flag into matching cached extra
 * lessons before mapping the reply.
 */
package app.repository

import app.dao.ScheduleDao
import app.db.model.ScheduleDbModel
import app.diary.data.DataWithException
import app.domain.ScheduleRepository
import app.mapper.AppointmentMapper
import app.mapper.ScheduleMapper
import app.network.interceptors.MessageApi
import app.session.mapResponse
import com.tornetra.data.model.schedule.AppointmentNwModel
import io.reactivex.Single

class ScheduleRepository2(
    private val coreAppApi: MessageApi,
    private val scheduleDao: ScheduleDao,
    private val scheduleMapper: ScheduleMapper,
    private val appointmentEntityMapper: AppointmentMapper
) : ScheduleRepository {

    override fun fetchSchedule(
        studentClass: String,
        studentId: String,
        days: String
    ) =
        coreAppApi.getSchedule(
            studentId,
            days,
            studentClass,
            true
        )
            .mapResponse(true)
            .map { it.days?.values?.toList().orEmpty() }
            .map { scheduleMapper.mapSchedules(it, studentId) }
            .doOnSuccess { scheduleDao.insertAll(it) }
            .map { DataWithException(scheduleMapper.toUiSchedules(it)) }
            .onErrorResumeNext { loadCachedOnError(it, studentId, days) }

    // Falls back to the cached schedule; fails with the original error when nothing is cached
    private fun loadCachedOnError(
        e: Throwable,
        studentId: String,
        days: String
    ) =
        scheduleDao.loadSchedules(studentId)
            .map { filterByRange(it, days) }
            .map { scheduleMapper.toUiSchedules(it) }
            .flatMap {
                // An empty list after filtering, whether nothing is cached or nothing falls in
                // range, raises the network error instead of returning empty data.
                if (it.isEmpty()) Single.error(e)
                else Single.just(DataWithException(it, e))
            }

    override fun fetchAppointment(student: String, registerId: String) =
        coreAppApi.postScheduleExtDay(student, registerId)
            .map { it.apiResponse.result }
            .doOnSuccess { model ->
                setCachedFlag(registerId, model.isStudentRegistered ?: false, student)
            }
            .map { it: AppointmentNwModel -> appointmentEntityMapper.toAppointment(it) }

    /**
     * Reads every cached schedule for the student, changes matching extra lessons in place, then
     * writes the whole list back.
     */
    private fun setCachedFlag(registerId: String, flag: Boolean, studentId: String) {
        val schedule = scheduleDao.getSchedules(studentId)
        schedule.forEach { entry ->
            entry.extraLessons?.forEach {
                if (it.registerId == registerId) {
                    it.isStudentRegistered = flag
                }
            }
        }
        scheduleDao.insertAll(schedule)
    }


    private fun filterByRange(list: List<ScheduleDbModel>, days: String): List<ScheduleDbModel> {
        val (start, end) = parseDayRange(days)
        return list.filter {
            // Bounds are inclusive, so with days "5-9" rows whose dayDate converts to 5 through 9
            // are kept.
            it.dayDate.toLong() in start..end
        }
    }

    // Parses "start-end"; a single value serves as both bounds
    private fun parseDayRange(range: String): Pair<Int, Int> {
        return range
            .split("-")
            .let {
                // For "7" both bounds are 7, and for "3-8" they are 3 and 8; a non-numeric part
                // makes toInt throw.
                when (it.size) {
                    0 -> Pair(0, 0)
                    1 -> Pair(it.getOrNull(0)?.toInt() ?: 0, it.getOrNull(0)?.toInt() ?: 0)
                    else -> Pair(it.getOrNull(0)?.toInt() ?: 0, it.getOrNull(1)?.toInt() ?: 0)
                }
            }
    }

}
