/*
 * Contract that loads one named period for a student, syncs all periods, and streams a student's
 * period list.
 */
package app.profile

import app.diary.data.PeriodEntity
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/** Study periods and their weeks; implemented by app.repository.PeriodRepositoryImpl. */
interface PeriodRepository {

    fun loadPeriod(studentId: String, periodName: String): Single<PeriodEntity>

    fun syncPeriods(): Completable

    /**
     * An Observable, so the list can arrive more than once, unlike loadPeriod.
     */
    fun getPeriods(studentId: String): Observable<List<PeriodEntity>>
}
