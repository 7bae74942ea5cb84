package repository

import io.reactivex.Observable

/**
 * In-memory screen state shared between the diary and schedule screens: the selected date, student,
 * period and week; implemented by app.repository.SchoolSelectionState.
 */
interface LocalStateRepository {

    fun getDateObservable(): Observable<Long>

    fun setSelectedIndex(index: Int)

    fun setDateKey(dateKey: Long)

    fun getDateKey(): Long

    /**
     * Use cases read this on every execution, so setStudentId affects only later requests.
     */
    fun getStudentId(): String

    fun setStudentId(id: String)

    fun setWeekAndPeriod(week: String, period: String)

    fun setPeriodName(name: String)

    fun getWeekName(): String

    fun getPeriodName(): String

    fun clear()
}
