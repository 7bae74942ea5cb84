/*
 * Gson-mapped status and link of a lesson's online session.
 */
package com.tornetra.data.model

import com.google.gson.annotations.SerializedName

data class DiaryOnlineLessonNwModel(
        @SerializedName("status") val status: String,
        @SerializedName("link") val link: String
)
