/*
 * One student's entry: the JSON name key fills studentId, title fills the full name, and lessons
 * holds per-lesson marks.
 */
package com.tornetra.data.model.marks

import com.google.gson.annotations.SerializedName

data class StudentMarksNwModel(
    @SerializedName("name")
    val studentId: String,
    @SerializedName("title")
    val studentFullName: String? = null,
    @SerializedName("lessons")
    val lessons: List<LessonMarksNwModel>? = null,
)
