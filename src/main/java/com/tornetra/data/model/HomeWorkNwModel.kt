/*
 * Gson-mapped homework entry with an id and its text.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/**
 * individual is private, so code outside the class cannot read the decoded flag, though it still
 * takes part in equals and toString.
 */
data class HomeWorkNwModel(
        @SerializedName("id") val id: Int? = null,
        @SerializedName("value") val value: String? = null,
        @SerializedName("individual") private val individual: Boolean? = null
)
