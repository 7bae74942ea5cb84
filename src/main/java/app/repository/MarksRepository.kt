/*
 * Loads a student's marks for a day range from the network, saves them to the local store and
 * falls back to that store when the request fails. On success, the student's lessons are mapped to
 * stored rows, inserted through the dao, then mapped to UI items wrapped in DataWithException
 * without an error. On failure, cached rows for the same student and days come back paired with
 * the error, or the error is raised if none exist.
 */
package app.repository

import app.dao.LessonMarksDao
import app.diary.data.DataWithException
import app.domain.MarksRepositoryContract
import app.mapper.MarkMapper
import app.network.interceptors.MessageApi
import app.session.mapResponse
import com.tornetra.data.model.marks.StudentsMarksNwModel
import io.reactivex.Single
import androidx.room.EmptyResultSetException

class MarksRepository(
    private val api: MessageApi,
    private val dao: LessonMarksDao,
    private val marksMapper: MarkMapper
) : MarksRepositoryContract {
    override fun fetchMarks(studentId: String, days: String) =
        api.getMarks(studentId, days)
            .mapResponse(true)
            .map { extractStudentMarks(studentId, it) }
            .map { marksMapper.mapLessonMarksList(it, studentId, days) }
            .doOnSuccess { dao.insertAll(it) }
            .map { DataWithException(marksMapper.mapLessonMarksToUiList(it)) }
            .onErrorResumeNext { e ->
                dao.getLessonMarks(studentId, days)
                    .map { marksMapper.mapLessonMarksToUiList(it) }
                    .flatMap {
                        if (it.isEmpty()) Single.error(e) else Single.just(DataWithException(it, e))
                    }.onErrorResumeNext {
                        // A cache failure of type EmptyResultSetException is replaced by the original network error;
                        // other cache errors pass through.
                        Single.error(if (it is EmptyResultSetException) e else it)
                    }
            }

    /**
     * A missing students map, student entry or lessons list yields an empty list, which still gets
     * mapped and inserted instead of failing.
     */
    private fun extractStudentMarks(studentId: String, model: StudentsMarksNwModel) =
        model.students?.get(studentId)?.lessons ?: emptyList()

}
