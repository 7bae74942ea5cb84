/*
 * Gson-mapped model of a single diary day: its labels, an alert or holiday name, regular lessons
 * keyed by string, and extra-day items as a list.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Every field is nullable with a null default, so a key missing from the JSON leaves its field
 * null.
 */
data class DiaryNwModel(
        @SerializedName("name") val name: String? = null,
        @SerializedName("title") val title: String? = null,
        @SerializedName("alert") val alert: String? = null,
        @SerializedName("holiday_name") val holidayName: String? = null,
        @SerializedName("items") val lessons: HashMap<String, DiaryItemNwModel>? = null,
        @SerializedName("items_extday") val extraLessons: List<DiaryExtraItemNwModel>? = null
)
