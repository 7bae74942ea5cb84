/*
 * Collects the students, groups and schools linked to a profile.
 */
package com.tornetra.data.model.profile.common

import com.google.gson.annotations.SerializedName

/**
 * students and groups are read from JSON objects, so each map key is that object's member name.
 * schools is read from a JSON array.
 */
data class RelationsNwModel(
    @field:SerializedName("students")
    val students: HashMap<String, StudentsNwModel>? = null,
    @field:SerializedName("groups")
    val groups: HashMap<String, GroupsNwModel>? = null,
    @field:SerializedName("schools")
    val schools: List<SchoolNwModel>? = null
)
