/*
 * Maps each key of the JSON "days" object to that day's schedule.
 */
package com.tornetra.data.model.schedule

import com.google.gson.annotations.SerializedName
import java.util.HashMap

data class ScheduleDaysNwModel(
    @SerializedName("days")
    val days: HashMap<String, ScheduleNwModel>? = null
)
