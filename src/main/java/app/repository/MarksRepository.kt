package app.repository

import app.dao.LessonMarksDao
import app.diary.data.DataWithException
import app.domain.MarksRepositoryContract
import app.mapper.MarkMapper
import app.network.interceptors.MessageApi
import app.session.mapResponse
import com.tornetra.data.model.marks.StudentsMarksNwModel
import og.u_2
import p1.h_2

class MarksRepository(
    private val api: MessageApi,
    private val dao: LessonMarksDao,
    private val marksMapper: MarkMapper
) : MarksRepositoryContract {
    override fun fetchMarks(studentId: String, days: String) =
        api.getMarks(studentId, days)
            .mapResponse(true)
            .t { extractStudentMarks(studentId, it) }
            .t { marksMapper.mapLessonMarksList(it, studentId, days) }
            .i { dao.insertAll(it) }
            .t { DataWithException(marksMapper.mapLessonMarksToUiList(it)) }
            .v { e ->
                dao.getLessonMarks(studentId, days)
                    .t { marksMapper.mapLessonMarksToUiList(it) }
                    .m {
                        // Cached marks come back together with the network error so the caller can
                        // show stale data.
                        if (it.isEmpty()) u_2.j(e) else u_2.s(DataWithException(it, e))
                    }.v {
                        // A cache failure of type h_2 is replaced by the original network error;
                        // other cache errors pass through.
                        u_2.j(if (it is h_2) e else it)
                    }
            }

    /**
     * A response without this student yields an empty list, not an error.
     */
    private fun extractStudentMarks(studentId: String, model: StudentsMarksNwModel) =
        model.students?.get(studentId)?.lessons ?: emptyList()

}
