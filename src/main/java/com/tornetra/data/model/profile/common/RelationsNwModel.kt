package com.tornetra.data.model.profile.common

import pd.c_2

/**
 * Students and groups come keyed by string in maps, schools as a plain list; each is null when
 * absent.
 */
data class RelationsNwModel(
    @field:c_2("students")
    val students: HashMap<String, StudentsNwModel>? = null,
    @field:c_2("groups")
    val groups: HashMap<String, GroupsNwModel>? = null,
    @field:c_2("schools")
    val schools: List<SchoolNwModel>? = null
)
