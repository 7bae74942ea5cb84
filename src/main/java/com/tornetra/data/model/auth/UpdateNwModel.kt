package com.tornetra.data.model.auth

import com.google.gson.annotations.SerializedName

/** One entry of the getupdates feed: type is mark, rebuke or note; date is parsed by UpdateMapper. */
data class UpdateNwModel(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("lesson")
    val lesson: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("comment")
    val comment: String? = null,
    @SerializedName("prevMark")
    val prevMark: String? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("convert")
    val convert: Int? = null,
    @SerializedName("prevConvert")
    val prevConvert: Int? = null,
    @SerializedName("lessonComment")
    val lessonComment: String? = null,
    @SerializedName("valueColor")
    val valueColor: String? = null,
    @SerializedName("prevValueColor")
    val prevValueColor: String? = null
)
