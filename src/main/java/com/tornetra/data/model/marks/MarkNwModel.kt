package com.tornetra.data.model.marks

import pd.c_2
import java.util.Date

/**
 * Every field is nullable and defaults to null, so a mark missing any key still builds. The
 * "control_type" key fills title, and weight comes both as text and as a Double.
 */
data class MarkNwModel(
    @c_2("value")
    val value: String? = null,
    @c_2("count")
    val count: Boolean? = null,
    @c_2("comment")
    val comment: String? = null,
    @c_2("lesson_comment")
    val lessonComment: String? = null,
    @c_2("date")
    val date: Date? = null,
    @c_2("weight")
    val weight: String? = null,
    @c_2("weight_float")
    val weightFloat: Double? = null,
    @c_2("control_type")
    val title: String? = null,
    @c_2("convert")
    val convert: Int? = null,
    @c_2("control_type_short")
    val controlTypeShort: String? = null,
    @c_2("color_hex")
    val valueColor: String? = null,
    @c_2("max_mark")
    val maxMark: String? = null,
)
