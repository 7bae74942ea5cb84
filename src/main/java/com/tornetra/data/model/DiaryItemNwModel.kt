/*
 * Gson-mapped shape of one lesson in a diary response, bundling its homework, assessments,
 * attachments, resources, timing, topic, room and an optional online-lesson link.
 */
package com.tornetra.data.model

import com.tornetra.data.model.marks.MarkNwModel
import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Homework comes keyed by the JSON object's string keys, and start and end times stay raw strings
 * with no parsing here. Only sortIndex has no default, so code building this class directly must
 * supply the lesson's order.
 */
data class DiaryItemNwModel(
        @SerializedName("homework") val homeworkList: HashMap<String, HomeWorkNwModel>? = null,
        @SerializedName("assessments") val marks: List<MarkNwModel>? = null,
        @SerializedName("files") val files: List<FileModel>? = null,
        @SerializedName("resources") val resources: List<FileModel>? = null,
        @SerializedName("name") val name: String? = null,
        @SerializedName("num") val num: String? = null,
        @SerializedName("starttime") val startTime: String? = null,
        @SerializedName("endtime") val endTime: String? = null,
        @SerializedName("topic") val topic: String? = null,
        @SerializedName("sort") val sortIndex: Int,
        @SerializedName("room") val room: String? = null,
        @SerializedName("online_lesson") val onlineLesson: DiaryOnlineLessonNwModel? = null
)
