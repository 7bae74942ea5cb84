/*
 * Holds one lesson's marks as Gson reads them from JSON: its name, the average as text and as an
 * Int, the color_hex value as averageColor, and the individual marks.
 */
package com.tornetra.data.model.marks

import com.google.gson.annotations.SerializedName

data class LessonMarksNwModel(
    @SerializedName("average")
    val average: String? = null,
    @SerializedName("averageConvert")
    val averageConvert: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("marks")
    val marks: List<MarkNwModel>? = null,
    @SerializedName("color_hex")
    val averageColor: String? = null,
)
