/*
 * Declares the contract for loading, caching, refreshing and selecting a user's schools through
 * RxJava Single and Completable results. SavedState carries the selected school ID, which Gson
 * maps to and from the JSON key selectedSchoolID.
 */
package com.tornetra.domain.repository

import app.diary.data.UserSchoolEntity
import app.diary.data.UserSchools
import io.reactivex.Completable
import io.reactivex.Single
import com.google.gson.annotations.SerializedName

interface UserSchoolsRepository {

    fun loadSelectedSchool(): Single<UserSchoolEntity>

    fun saveState(state: SavedState?)

    fun refreshSchools(userID: String): Completable

    fun applyCachedSchools(cachedSchools: UserSchools)

    fun getCachedSchools(): Single<UserSchools>

    fun selectSchool(schoolID: String): Completable

    fun getSchools(): Single<UserSchools>

    data class SavedState(
        @SerializedName("selectedSchoolID")
        val selectedSchoolID: String
    )
}
