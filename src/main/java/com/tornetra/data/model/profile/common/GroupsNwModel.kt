/*
 * Describes one class group from the profile's relations, including its home teacher's id and name
 * parts as separate keys.
 */
package com.tornetra.data.model.profile.common

import com.google.gson.annotations.SerializedName

/**
 * Absent keys stay null. parallel and balls are typed Int here, whereas StudentsNwModel reads its
 * parallel as a String.
 */
data class GroupsNwModel(
    @field:SerializedName("name")
    val name: String? = null,
    @field:SerializedName("parallel")
    val parallel: Int? = null,
    @field:SerializedName("balls")
    val balls: Int? = null,
    @field:SerializedName("hometeacher_id")
    val teacherID: String? = null,
    @field:SerializedName("hometeacher_name")
    val teacherName: String? = null,
    @field:SerializedName("hometeacher_lastname")
    val teacherLastName: String? = null,
    @field:SerializedName("hometeacher_firstname")
    val teacherFirstName: String? = null,
    @field:SerializedName("hometeacher_middlename")
    val teacherMiddleName: String? = null
)
