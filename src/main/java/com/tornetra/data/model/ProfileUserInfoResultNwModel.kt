package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/** Result of getprofileuserinfo. */
data class ProfileUserInfoResultNwModel(
    @SerializedName("userInfo")
    val userInfo: ProfileUserInfoNwModel = ProfileUserInfoNwModel()
)
