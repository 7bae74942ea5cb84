package com.tornetra.domain.repository

import app.diary.data.UserSchools
import io.reactivex.Completable
import io.reactivex.Single
import com.google.gson.annotations.SerializedName

interface UserSchoolsRepository {

    fun loadSelectedSchool(): Single<*>

    fun saveState(schools: UserSchools)

    fun getCurrentSchools(): Single<*>

    /**
     * When no token is passed, schools are requested with the literal token "vtoken".
     */
    fun requestSchools(token: String = "vtoken"): Completable

    fun requestUserSchools(token: String) : Completable

    data class SavedState(
        @SerializedName("selectedSchoolID")
        val selectedSchoolID: String
    )
}
