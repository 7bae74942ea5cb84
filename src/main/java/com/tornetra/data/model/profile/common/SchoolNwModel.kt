/*
 * Holds one school's number, short title and full title from the profile's relations.
 */
package com.tornetra.data.model.profile.common

import com.google.gson.annotations.SerializedName

/**
 * number is kept as a String, not a numeric type.
 */
data class SchoolNwModel(
    @field:SerializedName("number")
    val number: String? = null,
    @field:SerializedName("title")
    val title: String? = null,
    @field:SerializedName("title_full")
    val titleFull: String? = null
)
