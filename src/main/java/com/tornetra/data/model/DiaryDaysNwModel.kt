/*
 * Gson reads the days object into a map keyed by its JSON property names.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class DiaryDaysNwModel(
    @SerializedName("days")
    val days: HashMap<String, DiaryNwModel>? = null
)
