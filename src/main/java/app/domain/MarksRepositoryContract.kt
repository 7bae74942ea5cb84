package app.domain

import app.diary.data.DataWithException
import io.reactivex.Single
import marks.entity.LessonMarksEntity

/** Marks of a student per lesson; implemented by app.repository.MarksRepository. */
interface MarksRepositoryContract {

    /**
     * days is one string, not a list; callers format it beforehand.
     */
    fun fetchMarks(studentId: String, days: String): Single<DataWithException<List<LessonMarksEntity>>>
}
