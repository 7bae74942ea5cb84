/*
 * One day's schedule from JSON, with its lessons, breaks and extra lessons kept in three separate
 * lists, each null when its key is missing.
 */
package com.tornetra.data.model.schedule

import com.google.gson.annotations.SerializedName

data class ScheduleNwModel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("items")
    val lessons: List<LessonNwModel>? = null,
    @SerializedName("items_break")
    val breaks: List<BreakNwModel>? = null,
    @SerializedName("items_extday")
    val extraLessons: List<ExtraLessonNwModel>? = null
)
