package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/** A student's profile card of getprofileuserinfo; marks maps a subject to its average. */
data class ProfileUserInfoNwModel(
    @SerializedName("userName")
    val userName: String? = null,
    @SerializedName("email")
    val email: String? = null,
    @SerializedName("className")
    val className: String? = null,
    @SerializedName("schoolName")
    val schoolName: String? = null,
    @SerializedName("teacher")
    val teacher: String? = null,
    @SerializedName("insuranceNumber")
    val insuranceNumber: String? = null,
    @SerializedName("gender")
    val gender: String? = null,
    @SerializedName("marks")
    val marks: Map<String, String>? = null
)
