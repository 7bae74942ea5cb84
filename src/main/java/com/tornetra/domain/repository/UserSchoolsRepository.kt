package com.tornetra.domain.repository

import app.diary.data.UserSchools
import og.b_2
import og.u_2
import pd.c_2

interface UserSchoolsRepository {

    fun loadSelectedSchool(): u_2<*>

    fun saveState(schools: UserSchools)

    fun getCurrentSchools(): u_2<*>

    /**
     * When no token is passed, schools are requested with the literal token "vtoken".
     */
    fun requestSchools(token: String = "vtoken"): b_2

    fun requestUserSchools(token: String) : b_2

    data class SavedState(
        @c_2("selectedSchoolID")
        val selectedSchoolID: String
    )
}
