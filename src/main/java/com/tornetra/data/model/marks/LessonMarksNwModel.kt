package com.tornetra.data.model.marks

import pd.c_2

/**
 * Every field defaults to null, so callers must handle a lesson without an average, name or marks.
 */
data class LessonMarksNwModel(
    @c_2("average")
    val average: String? = null,
    @c_2("averageConvert")
    val averageConvert: Int? = null,
    @c_2("name")
    val name: String? = null,
    @c_2("marks")
    val marks: List<MarkNwModel>? = null,
    @c_2("color_hex")
    val averageColor: String? = null,
)
