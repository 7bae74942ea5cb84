package com.tornetra.data.model.auth

import com.google.gson.annotations.SerializedName

/** A student's updates, split into the latest and the older ones. */
data class UpdatesNwModel(
    @SerializedName("latest")
    val latest: List<UpdateNwModel>? = null,
    @SerializedName("old")
    val old: List<UpdateNwModel>? = null
)
