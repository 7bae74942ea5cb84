/*
 * Describes one mark inside a lesson's marks list, as Gson maps it from JSON; every property is
 * nullable and defaults to null, so an absent key stays null.
 */
package com.tornetra.data.model.marks

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Several properties differ from their JSON keys: control_type fills title and color_hex fills
 * valueColor, while weight comes both as text and as the weight_float number.
 */
data class MarkNwModel(
    @SerializedName("value")
    val value: String? = null,
    @SerializedName("count")
    val count: Boolean? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("lesson_comment")
    val lessonComment: String? = null,
    @SerializedName("date")
    val date: Date? = null,
    @SerializedName("weight")
    val weight: String? = null,
    @SerializedName("weight_float")
    val weightFloat: Double? = null,
    @SerializedName("control_type")
    val title: String? = null,
    @SerializedName("convert")
    val convert: Int? = null,
    @SerializedName("control_type_short")
    val controlTypeShort: String? = null,
    @SerializedName("color_hex")
    val valueColor: String? = null,
    @SerializedName("max_mark")
    val maxMark: String? = null,
)
