package app.domain

import app.diary.data.DataWithException
import app.diary.data.UserGroupEntity
import io.reactivex.Single

/** Receiver groups for messages; implemented by app.repository.UserGroupRepositoryImpl. */
interface Context2 {

    /**
     * The groups that message receivers are picked from, wrapped with any error.
     */
    fun getUserGroups(): Single<DataWithException<List<UserGroupEntity>>>
}
