/*
 * Keeps the in-memory selection for a student: the student id, period and week names, a selected
 * index, and a date key. The date key is published through a BehaviorSubject seeded with today's
 * date. Choosing a different student blanks period and week, and choosing a different period
 * blanks the week. clear() resets only the three strings and leaves the date and the index as they
 * are.
 */
package app.repository

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import repository.LocalStateRepository
import java.util.Calendar
import java.util.GregorianCalendar

class SchoolSelectionState: LocalStateRepository {

    private var selectedIndex: Int = 0

    private var dateKey: Long
    private val dateSubject: BehaviorSubject<Long>

    private var periodName = ""
    private var weekName = ""
    private var studentId = ""

    override fun getDateObservable(): Observable<Long> = dateSubject

    override fun setSelectedIndex(index: Int) {
        this.selectedIndex = index
    }

    override fun setDateKey(dateKey: Long) {
        this.dateKey = dateKey
        // Every call emits, even with an unchanged key, unlike the student and period setters,
        // which only react to a real change.
        dateSubject.onNext(dateKey)
    }

    override fun getDateKey(): Long = dateKey

    override fun getStudentId(): String = studentId

    override fun setStudentId(id: String) {
        // Passing the current id again keeps the period and week that are already set.
        if(studentId != id) {
            studentId = id

            periodName = ""
            weekName = ""
        }
    }

    override fun setWeekAndPeriod(week: String, period: String) {
        this.weekName = week
        this.periodName = period
    }

    override fun setPeriodName(name: String) {
        // A new period invalidates the week, so setWeekAndPeriod is needed to set both together
        // without losing the week.
        if(periodName != name) {
            periodName = name
            weekName = ""
        }
    }

    override fun getWeekName(): String = weekName

    override fun getPeriodName(): String = periodName

    override fun clear() {
        studentId = ""
        weekName = ""
        periodName = ""
    }

    init {
        // Calendar.MONTH is zero-based, so the +1 makes March the 5th become 0305 after the year
        // part.
        val c = GregorianCalendar()
        // Today's date as a yyyyMMdd number
        dateKey = c.get(Calendar.YEAR) * 10000L + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH)

        // Seeding with the initial key lets a subscriber get the current date at once, before any
        // setDateKey call.
        dateSubject = BehaviorSubject
        .create<Long>()
        .apply { onNext(dateKey) }
    }
}
