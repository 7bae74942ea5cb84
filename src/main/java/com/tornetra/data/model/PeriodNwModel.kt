package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/** A study period of getperiods; start and end are dates as text, parsed by PeriodMapper. */
data class PeriodNwModel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("fullName")
    val fullName: String? = null,
    @SerializedName("start")
    val start: String? = null,
    @SerializedName("end")
    val end: String? = null,
    @SerializedName("weeks")
    val weeks: List<WeekNwModel>? = null
)
