/*
 * Gson binds one assessment record; its renamed keys are control_type, which fills title, and
 * color_hex, which fills valueColor.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, so a missing key simply stays null.
 */
data class AssessmentNwModel(
    @SerializedName("period")
    val period: String? = null,
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("convert")
    val convert: Int? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("control_type")
    val title: String? = null,
    @SerializedName("lesson_comment")
    val lessonComment: String? = null,
    @SerializedName("color_hex")
    val valueColor: String? = null
)
