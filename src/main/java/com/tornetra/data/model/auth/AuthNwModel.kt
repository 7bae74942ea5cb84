package com.tornetra.data.model.auth

import com.google.gson.annotations.SerializedName

/** Result of POST auth. */
data class AuthNwModel(
    @SerializedName("token")
    val token: String? = null
)
