/*
 * Fetches a student's diary from the network, caches it through the DAO and falls back to cached
 * rows when the request fails. The network path and the fallback both produce DiaryDbModel lists
 * before mapDays turns them into entities. DataWithException carries the data together with any
 * error that forced the fallback.
 */
package app.repository

import app.dao.DiaryDao
import app.db.model.DiaryDbModel
import app.diary.data.DataWithException
import app.mapper.DiaryMapper
import app.diary.data.DiaryEntity
import app.network.interceptors.MessageApi
import domain.DiaryRepository
import io.reactivex.Single
import app.session.mapResponse

class DiaryRepositoryImpl(
    val api: MessageApi,
    val dao: DiaryDao,
    val diaryMapper: DiaryMapper
) : DiaryRepository {

    /**
     * An error thrown by insertAll inside doOnSuccess also reaches onErrorResumeNext, so a failed
     * cache write falls back to stored rows too.
     */
    override fun loadDiary(studentId: String, days: String): Single<DataWithException<List<DiaryEntity>>> {
        return api.getDiary(studentId, days, true)
            .mapResponse(true)
            .map { it.students?.get(studentId)?.days?.values?.toList() ?: listOf() }
            .map { diaryMapper.mapDiaries(it, studentId) }
            .doOnSuccess { dao.insertAll(it) }
            .map { DataWithException(it) }
            .onErrorResumeNext { loadWithFallback(it, studentId, days) }
            .map { DataWithException(diaryMapper.mapDays(it.data), it.exception) }
    }

    /**
     * Re-emits the original error when no cached day falls in the range, so callers get a plain
     * failure rather than empty data.
     */
    private fun loadWithFallback(
        error: Throwable, studentId: String, days: String
    ) = dao.getDiary(studentId)
        .map { filterByRange(it, days) }
        .flatMap { if (it.isEmpty()) Single.error(error) else Single.just(DataWithException(it, error)) }

    private fun filterByRange(
        it: List<DiaryDbModel>,
        days: String
    ): List<DiaryDbModel> {
        val range = parseRange(days)
        val start = range.first.toLong()
        val end = range.second.toLong()

        // Both ends are inclusive: days "5-9" keeps dayDate 5 through 9, and a start above the end
        // keeps nothing.
        return it.filter { diary -> diary.dayDate.toLong().let { it in start..end } }
    }

    private fun parseRange(days: String): Pair<Int, Int> {
        val splitted = days.split("-")

        val range = when (splitted.size) {
            0 -> Pair(0, 0)
            // Only the first two parts are read: "5" gives (5,5) and "3-5-8" gives (3,5). A
            // non-numeric part throws NumberFormatException, which fails the fallback.
            1 -> Pair(splitted.getOrNull(0)?.toInt() ?: 0, splitted.getOrNull(0)?.toInt() ?: 0)
            else -> Pair(splitted.getOrNull(0)?.toInt() ?: 0, splitted.getOrNull(1)?.toInt() ?: 0)
        }

        return range
    }
}
