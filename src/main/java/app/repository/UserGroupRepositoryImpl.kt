/*
 * Fetches message receiver groups from the API, maps them, caches them through the DAO and returns
 * them wrapped in DataWithException. Any failure in that chain switches to the cached groups
 * instead.
 */
package app.repository

import app.dao.UserGroupDao
import app.diary.data.DataWithException
import app.diary.data.UserGroupEntity
import app.domain.Context2
import app.mapper.UserGroupMapper
import app.network.interceptors.MessageApi
import io.reactivex.Single

class UserGroupRepositoryImpl(
    private val api: MessageApi,
    private val userGroupDao: UserGroupDao,
    private val mapperGroup: UserGroupMapper,
) : Context2 {

    override fun getUserGroups(): Single<DataWithException<List<UserGroupEntity>>> {
        return api.getMessageReceivers()
            .map { it.apiResponse.result.receivers }
            .map { mapperGroup.mapUserGroups(it) }
            .doOnSuccess { userGroupDao.saveAll(it) }
            .map { DataWithException(mapperGroup.toDomainUserGroups(it)) }
            .onErrorResumeNext { recoverFromError(it) }
    }

    // Falls back to the stored groups; with nothing stored the original error is passed on.
    private fun recoverFromError(e: Throwable): Single<DataWithException<List<UserGroupEntity>>> {
        return userGroupDao.getAll()
            .map { mapperGroup.toDomainUserGroups(it) }
            .flatMap {
                if (it.isEmpty()) {
                    Single.error(e)
                } else {
                    // Cached groups are returned together with the error, so callers can show the
                    // data and still report the failure.
                    Single.just(DataWithException(it, e))
                }
            }
    }
}
