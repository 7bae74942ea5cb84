/*
 * Keeps periods in a local database. syncPeriods fetches them from the API and inserts them
 * through the DAO, while loadPeriod and getPeriods read only from the DAO and map database models
 * to UI entities. Reads never touch the network, so fresh data needs a prior sync.
 */
package app.repository

import app.dao.PeriodDao
import app.db.model.PeriodDbModel
import app.diary.data.PeriodEntity
import app.mapper.PeriodMapper
import app.network.interceptors.MessageApi
import app.profile.PeriodRepository
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Date

class PeriodRepositoryImpl(
    private val api: MessageApi,
    private val periodDao: PeriodDao,
    private val periodMapper: PeriodMapper
) : PeriodRepository {

    override fun loadPeriod(studentId: String, periodName: String): Single<PeriodEntity> {
        return periodDao
            .loadPeriod(studentId, periodName)
            .map { periodMapper.mapPeriodToUi(it) }
    }

    /**
     * Each response entry holds a studentId and its periods; entries are mapped and inserted one
     * by one, and the Completable fails on the first error.
     */
    override fun syncPeriods(): Completable {
        return api
            .getPeriods(
                emptyList(),
                true,
                true
            )
            .map { it.apiResponse.result.periods }
            .flattenAsObservable { it }
            .map { periodMapper.mapPeriods(it.periods, it.studentId) }
            .doOnNext { periodDao.insertPeriods(it) }
            .ignoreElements()
    }

    /**
     * Sorting happens before mapping because the comparator reads start on the database model.
     */
    override fun getPeriods(studentId: String): Observable<List<PeriodEntity>> {
        return periodDao.getPeriods(studentId)
            .map { it.sortByDate() }
            .map { periodMapper.mapPeriodsToUi(it) }
            .toObservable()
    }

    /**
     * Compares start dates; periods without a start go
     * last, and the stable sort keeps database order for equal starts.
     */
    private fun List<PeriodDbModel>.sortByDate() =
        sortedWith(DateComparator(nullsLast(naturalOrder())))

    private class DateComparator(private val comparator: Comparator<Date?>) :
        Comparator<PeriodDbModel> {
        override fun compare(a: PeriodDbModel, b: PeriodDbModel) = comparator.compare(a.start, b.start)
    }
}
