package domain

import app.diary.data.DataWithException
import app.diary.data.DiaryEntity
import io.reactivex.Single

/** Diary days of a student; implemented by app.repository.DiaryRepositoryImpl. */
interface DiaryRepository {

    /** [days] is a yyyyMMdd-yyyyMMdd range. */
    fun loadDiary(studentId: String, days: String): Single<DataWithException<List<DiaryEntity>>>
}
