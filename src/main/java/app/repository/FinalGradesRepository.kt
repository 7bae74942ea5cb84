/*
 * Loads final grades from the network, stores them through the DAO and wraps them in
 * DataWithException. If any step of that chain fails, it falls back to the grades already stored.
 * The fallback returns stored grades together with the network error. If the cache is empty, the
 * network error is reported instead.
 */
package app.repository

import app.dao.FinalGradesDao
import app.data.upload.toStudentFinalGrades
import app.db.model.FinalGradesDbModel
import app.db.model.toFinalGrades
import app.diary.data.DataWithException
import app.diary.data.StudentGradesEntity
import app.network.interceptors.MessageApi
import app.profile.FileMapper
import app.session.mapResponse
import com.tornetra.data.model.FinalAssessmentsResult
import io.reactivex.Single
import androidx.room.EmptyResultSetException

class FinalGradesRepository(
    private val coreApi: MessageApi,
    private val dao: FinalGradesDao
) : FileMapper {

    /**
     * A failure anywhere in this chain is routed to loadFromCache, including a throwing insertAll
     * inside doOnSuccess. In that case nothing reaches GradeListMapper.
     */
    override fun getFinalGrades() = coreApi
        .getFinalAssessments(emptyList())
        .mapResponse(true)
        .map(FinalAssessmentsMapper::toGrades)
        .doOnSuccess { dao.insertAll(it) }
        .map(GradeListMapper::toGradeWrapper)
        .onErrorResumeNext { loadFromCache(it) }

    // Falls back to the stored grades, keeping the network error alongside them.
    private fun loadFromCache(error: Throwable): Single<DataWithException<List<StudentGradesEntity>>> {
        // Both helpers capture the error that triggered this fallback, so later steps can report
        // that error rather than their own.
        val emptyFallback = EmptyGradesFallback(error)
        val errorFallback = ErrorFallback(error)
        return dao
            .getFinalGrades()
            .map(GradeItemsMapper::toGradeItems)
            .flatMap { emptyFallback.toFallbackResult(it) }
            .onErrorResumeNext { errorFallback.toRecoveredError(it) }
    }

    private object FinalAssessmentsMapper {
        /**
         * A null students map gives an empty list. Only the map's values are converted; the keys
         * are dropped.
         */
        fun toGrades(result: FinalAssessmentsResult) =
            result.students.orEmpty().values.map { it.toStudentFinalGrades() }
    }

    private object GradeListMapper {
        fun toGradeWrapper(finalGrades: List<FinalGradesDbModel>) =
            DataWithException(finalGrades.map { it.toFinalGrades() })
    }

    private object GradeItemsMapper {
        fun toGradeItems(finalGrades: List<FinalGradesDbModel>) =
            finalGrades.map { it.toFinalGrades() }
    }
    private class EmptyGradesFallback(private val error: Throwable) {
        /**
         * An empty cache is treated as a failure. For example, 0 stored rows emits the original
         * error, while 3 rows emits those 3 grades with the error attached.
         */
        fun <T : Any> toFallbackResult(grades: List<T>) = when {
            grades.isEmpty() -> Single.error<Nothing>(error)
            else -> Single.just(DataWithException(grades, error))
        }
    }

    // A failing cache read reports the original error instead of its own.
    private class ErrorFallback(private val error: Throwable) {
        /**
         * Only an EmptyResultSetException failure is replaced by the original network error; any other cache error
         * passes through unchanged.
         */
        fun <T : Any> toRecoveredError(throwable: Throwable): Single<T> = when (throwable) {
            is EmptyResultSetException -> Single.error(error)
            else -> Single.error(throwable)
        }
    }
}
