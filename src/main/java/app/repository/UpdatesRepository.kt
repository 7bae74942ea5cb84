package app.repository

import app.domain.UpdatesSource
import app.diary.data.UpdatesEntity
import app.dao.UpdatesDao
import app.db.model.UpdatesDbModel
import app.mapper.UpdateMapper
import app.network.interceptors.MessageApi
import io.reactivex.Single
import androidx.room.EmptyResultSetException
import app.session.mapResponse
import app.diary.data.DataWithException
import app.errors.EmptyException

class UpdatesRepository(
    private val api: MessageApi,
    private val updatesDao: UpdatesDao,
    private val updatesMapper: UpdateMapper
) : UpdatesSource {
    override fun getUpdates(studentId: String, count: Int, offset: Int)
            : Single<DataWithException<UpdatesEntity>> {
        // Responses without success == true become EmptyException, which skips the stored-updates
        // fallback.
        return api.getUpdates(studentId, count, offset)
            .mapResponse(true)
            .doOnSuccess { if (it.success != true) throw EmptyException() }
            .map { it.students?.get(studentId)?.updates }
            .map { updatesMapper.toUpdates(it, studentId) }
            .doOnSuccess { storeUpdates(it, studentId, offset) }
            .map { DataWithException(updatesMapper.toUpdatesUi(it)) }
            .onErrorResumeNext {
                // The first page falls back to the stored updates
                if (offset == 1 && it !is EmptyException) {
                    // The stored updates are returned together with the network error, so the
                    // caller gets both the data and the failure.
                    updatesDao.loadUpdates(studentId)
                        .map { dbUpdates ->
                            DataWithException(updatesMapper.toUpdatesUi(dbUpdates), it)
                        }
                        .onErrorResumeNext { th ->
                            val e = if (th is EmptyResultSetException) it else th
                            // An EmptyResultSetException from the stored load is replaced by the original network
                            // error; any other failure is passed on as it is.
                            Single.error(e)
                        }
                } else {
                    // Later pages have no fallback, so their errors always propagate.
                    Single.error(it)
                }
            }
    }

    // The first page replaces the stored updates, later pages are appended to them
    private fun storeUpdates(updates: UpdatesDbModel, studentId: String, offset: Int) {
        if (offset == 1) {
            updatesDao.saveUpdates(updates)
        } else {
            // When nothing is stored yet, a later page is not saved at all.
            updatesDao.findUpdates(studentId)?.let { oldUpdates ->
                oldUpdates.old.addAll(updates.old)
                updatesDao.saveUpdates(oldUpdates)
            }
        }
    }
}
