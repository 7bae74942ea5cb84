/*
 * One break in a day's schedule, read from JSON; its start and end times stay unparsed strings,
 * and any field may be null.
 */
package com.tornetra.data.model.schedule

import com.google.gson.annotations.SerializedName

data class BreakNwModel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("color")
    val color: String? = null,
    @SerializedName("time_start")
    val startTime: String? = null,
    @SerializedName("time_end")
    val endTime: String? = null,
    @SerializedName("type")
    val type: String? = null
)
