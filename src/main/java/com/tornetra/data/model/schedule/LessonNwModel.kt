/*
 * One regular lesson in a day's schedule, read from JSON; its times and lesson number are strings
 * that stay unparsed.
 */
package com.tornetra.data.model.schedule

import com.google.gson.annotations.SerializedName

/**
 * As in the extra-lesson model, sortIndex is the one required non-null argument, and every other
 * field defaults to null.
 */
data class LessonNwModel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("num")
    val number: String? = null,
    @SerializedName("room")
    val room: String? = null,
    @SerializedName("teacher")
    val teacher: String? = null,
    @SerializedName("grp_short")
    val groupShort: String? = null,
    @SerializedName("grp")
    val group: String? = null,
    @SerializedName("starttime")
    val startTime: String? = null,
    @SerializedName("endtime")
    val endTime: String? = null,
    @SerializedName("topic")
    val topic: String? = null,
    @SerializedName("sort")
    val sortIndex: Int,
    @SerializedName("type")
    val type: String? = null
)
