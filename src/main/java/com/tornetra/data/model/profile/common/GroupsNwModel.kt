package com.tornetra.data.model.profile.common

import pd.c_2

/**
 * Group as sent in a profile's relations. The server's "name" key fills name here, unlike the
 * profile and student models, where it fills id. All fields default to null when absent.
 */
data class GroupsNwModel(
    @field:c_2("name")
    val name: String? = null,
    @field:c_2("parallel")
    val parallel: Int? = null,
    @field:c_2("balls")
    val balls: Int? = null,
    @field:c_2("hometeacher_id")
    val teacherID: String? = null,
    @field:c_2("hometeacher_name")
    val teacherName: String? = null,
    @field:c_2("hometeacher_lastname")
    val teacherLastName: String? = null,
    @field:c_2("hometeacher_firstname")
    val teacherFirstName: String? = null,
    @field:c_2("hometeacher_middlename")
    val teacherMiddleName: String? = null
)
