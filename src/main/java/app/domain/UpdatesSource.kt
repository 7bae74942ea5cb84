package app.domain

import app.diary.data.DataWithException
import app.diary.data.UpdatesEntity
import io.reactivex.Single

/** The updates feed (new marks, rebukes, notes); implemented by app.repository.UpdatesRepository. */
interface UpdatesSource {

    /**
     * Paged by count and offset rather than by page number.
     */
    fun getUpdates(studentId: String, count: Int, offset: Int): Single<DataWithException<UpdatesEntity>>
}
