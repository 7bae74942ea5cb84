package app.domain

import app.diary.data.DataWithException
import app.diary.data.Markers
import io.reactivex.Observable

/** Day markers (homework, marks) of the calendar; implemented by app.repository.ScheduleRepository. */
interface ScheduleSource {

    /**
     * An Observable, not a Single: it may emit more than once.
     */
    fun getSchedule(studentID: String, dates: String): Observable<DataWithException<Markers>>
}
