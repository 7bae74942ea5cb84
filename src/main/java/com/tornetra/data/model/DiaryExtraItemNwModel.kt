/*
 * Describes one diary lesson as Gson parses it: homework, assessments (read into marks), files,
 * resources, name, number, topic, and start and end times kept as raw strings.
 */
package com.tornetra.data.model

import com.tornetra.data.model.marks.MarkNwModel
import com.google.gson.annotations.SerializedName

/**
 * sortIndex has no default, so there is no no-arg constructor and Gson skips the other defaults; a
 * missing sort reads as 0.
 */
data class DiaryExtraItemNwModel(
    @SerializedName("homework")
    val homeworkList: List<HomeWorkNwModel>? = null,
    @SerializedName("assessments")
    val marks: List<MarkNwModel>? = null,
    @SerializedName("files")
    val files: List<FileModel>? = null,
    @SerializedName("resources")
    val resources: List<FileModel>? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("num")
    val num: String? = null,
    @SerializedName("starttime")
    val startTime: String? = null,
    @SerializedName("endtime")
    val endTime: String? = null,
    @SerializedName("topic")
    val topic: String? = null,
    @SerializedName("sort")
    val sortIndex: Int
)
