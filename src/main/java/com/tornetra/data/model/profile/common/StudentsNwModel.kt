/*
 * Describes one student linked to the profile, stored as a value in the students map of
 * RelationsNwModel.
 */
package com.tornetra.data.model.profile.common

import com.google.gson.annotations.SerializedName

/**
 * As in ProfileNwModel, JSON "name" fills id and "title" fills fullName. "class" maps to
 * studentClass because class is a reserved word in Kotlin. parallel is a String here.
 */
data class StudentsNwModel(
    @field:SerializedName("name")
    val id: String? = null,
    @field:SerializedName("title")
    val fullName: String? = null,
    @field:SerializedName("lastname")
    val lastName: String? = null,
    @field:SerializedName("firstname")
    val firstName: String? = null,
    @field:SerializedName("gender")
    val gender: String? = null,
    @field:SerializedName("class")
    val studentClass: String? = null,
    @field:SerializedName("parallel")
    val parallel: String? = null,
    @field:SerializedName("city")
    val city: String? = null
)
