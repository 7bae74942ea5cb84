/*
 * Serves a student's markers by combining a cached database read with a network fetch that
 * refreshes that cache. getSchedule merges the two Maybes, so subscribers get up to two results,
 * cached and remote, in whichever order they finish. The remote path saves mapped rows through the
 * DAO before turning them into domain Markers. Both paths run on the io scheduler.
 */
package app.repository

import routing.SchedulersProvider
import app.domain.ScheduleSource
import app.dao.MarkersDao
import app.mapper.MarkersMapper
import app.network.interceptors.MessageApi
import io.reactivex.Maybe
import io.reactivex.Observable
import app.diary.data.DataWithException
import app.diary.data.Markers

class ScheduleRepository(
    private val api: MessageApi,
    private val dao: MarkersDao,
    private val mapper: MarkersMapper,
    private val schedulers: SchedulersProvider
) : ScheduleSource {

    override fun getSchedule(
        studentID: String,
        dates: String
    ): Observable<DataWithException<Markers>> {
        return getCachedSchedule(studentID).mergeWith(
            getRemoteSchedule(
                studentID,
                dates
            )
        ).toObservable()
    }

    private fun getRemoteSchedule(
        studentId: String,
        period: String
    ): Maybe<DataWithException<Markers>> {
        return api
            .getMarkers(studentId, period)
            .toMaybe()
            .map {
                // A result that is not a HashMap fails this cast and ends in onErrorReturn below.
                val params = it.apiResponse.result as HashMap<String, List<String>>
                mapper.toMarkersDbModels(params, studentId) ?: emptyList()
            }
            .doOnSuccess { dao.insertAll(it) }
            .map { DataWithException(it) }
            .map {
                // A null mapping gives Markers with only userID set, and no exception.
                val markers = mapper.toMarkersDomain(it.data, studentId) ?: Markers(userID = studentId)
                DataWithException(markers, it.exception)
            }
            .onErrorReturn { DataWithException(Markers(userID = studentId), it) }
            .subscribeOn(schedulers.io())
    }

    private fun getCachedSchedule(
        studentId: String
    ): Maybe<DataWithException<Markers>> {
        // firstElement keeps only the DAO's first emission, so the cache adds at most one result,
        // or none if it is empty.
        return dao
            .getMarkers(studentId)
            .map { DataWithException(mapper.toMarkersDomain(it, studentId) ?: Markers()) }
            .toObservable()
            .subscribeOn(schedulers.io())
            .firstElement()
    }
}
