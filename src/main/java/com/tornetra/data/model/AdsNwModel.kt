/*
 * Gson reads the JSON key sections into ads, with optional targeting data.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class AdsNwModel(
    @SerializedName("sections")
    val ads: List<String>,
    @SerializedName("targeting")
    val targeting: TargetingNwModel? = null
)
