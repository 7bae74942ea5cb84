package com.tornetra.data.model.profile.common

import pd.c_2

/**
 * Student entry. "name" maps to id and "class" to studentClass. Parallel is a String here but an
 * Int in GroupsNwModel.
 */
data class StudentsNwModel(
    @field:c_2("name")
    val id: String? = null,
    @field:c_2("title")
    val fullName: String? = null,
    @field:c_2("lastname")
    val lastName: String? = null,
    @field:c_2("firstname")
    val firstName: String? = null,
    @field:c_2("gender")
    val gender: String? = null,
    @field:c_2("class")
    val studentClass: String? = null,
    @field:c_2("parallel")
    val parallel: String? = null,
    @field:c_2("city")
    val city: String? = null
)
